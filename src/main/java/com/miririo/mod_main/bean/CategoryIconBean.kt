package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * A group of category icons; isOpen is the group's expanded state on screen.
 */
class CategoryIconBean(
    var name: String = "",
    var imageUrl: String = "",
    var list: ArrayList<CategoryIconChildBean> = ArrayList(),
    var isOpen: Boolean = false
) : Serializable
