package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * A month's income, expense and balance in cents, with one item per day that has bills.
 */
class CalendarStatisticsBean(
    var items: ArrayList<Day>? = null,
    var totalIncome: Long = 0,
    var totalExpenses: Long = 0,
    var totalBalance: Long = 0
) : Serializable {
    class Day(var days: Int = 0, var income: Long = 0, var expenses: Long = 0) : Serializable
}
