package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * A user who shares the current user's books: book_ids are the books shared.
 */
class ShareManagerBean(
    var id: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var book_ids: ArrayList<Long> = ArrayList()
) : Serializable
