package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * One year's totals; year reads like "2024年".
 */
class YearSummaryBean(var year: String = "", var income: Long = 0, var expenses: Long = 0, var balance: Long = 0) : Serializable
