package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * One day of bills with that day's income and expense, in cents.
 */
class HomeBillListHeadBean(
    var day: String,
    var list: List<HomeBillListBean>,
    var income: Long,
    var pay: Long
) : Serializable
