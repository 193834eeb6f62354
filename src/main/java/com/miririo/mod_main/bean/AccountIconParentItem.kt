package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * A titled group of account icons.
 */
class AccountIconParentItem(var title: String = "", var item: ArrayList<AccountIconBean> = ArrayList()) : Serializable
