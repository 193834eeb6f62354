package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * Counts and sums (cents) of the bills a search finds.
 */
class SearchResultTotalBean(
    var total_num: Long = 0,
    var income_num: Long = 0,
    var expenses_num: Long = 0,
    var income_money: Long = 0,
    var expenses_money: Long = 0
) : Serializable
