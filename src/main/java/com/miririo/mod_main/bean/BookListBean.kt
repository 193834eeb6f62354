package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * The books of one user (the current one or one who shares with them), as a tree.
 */
class BookListBean(var userId: Long = 0, var nickname: String = "", var list: ArrayList<BookItemBean> = ArrayList()) : Serializable
