package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * Counts and sums (cents) of the bills an import log holds.
 */
class BillImportStatisticsBean(
    var income_num: Int = 0,
    var expenses_num: Int = 0,
    var income_money: Long = 0,
    var expenses_money: Long = 0
) : Serializable
