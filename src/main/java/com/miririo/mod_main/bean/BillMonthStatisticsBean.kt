package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * A year's totals with one summary per month.
 */
class BillMonthStatisticsBean(
    var income: Long = 0,
    var expenses: Long = 0,
    var balance: Long = 0,
    var monthList: ArrayList<Month> = ArrayList()
) : Serializable {
    /** monthly reads like "3月". */
    class Month(var monthly: String = "", var income: Long = 0, var expenses: Long = 0, var balance: Long = 0) : Serializable
}
