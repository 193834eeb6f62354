package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * A book in a user's book tree (levels 1 to 3); isInclude 1 counts it in totals.
 */
class BookItemBean(
    var id: Long = 0,
    var ledgerId: Long = 0,
    var pid: Long = 0,
    var userId: Long = 0,
    var name: String = "",
    var level: Int = 1,
    var imageId: Int = 0,
    var imageUrl: String = "",
    var borderId: Int = 0,
    var borderUrl: String = "",
    var isInclude: Int = 1,
    var children: ArrayList<BookItemBean> = ArrayList()
) : Serializable
