package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A bill category; type 1 income, 2 expense.
 */
data class CategoryListBean(
    val id: Long = 0,
    val name: String = "",
    val icon_id: Long = 0,
    val imageUrl: String = "",
    val sortOrder: Int = 0,
    val type: Int = 0
) : Serializable
