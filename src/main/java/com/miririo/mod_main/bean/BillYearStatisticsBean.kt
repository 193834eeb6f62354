package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * All-time totals with one summary per year.
 */
class BillYearStatisticsBean(
    var income: Long = 0,
    var expenses: Long = 0,
    var balance: Long = 0,
    var yearList: ArrayList<YearSummaryBean> = ArrayList()
) : Serializable
