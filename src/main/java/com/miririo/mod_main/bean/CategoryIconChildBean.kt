package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * One category icon.
 */
class CategoryIconChildBean(var id: Long = 0, var imageUrl: String = "") : Serializable
