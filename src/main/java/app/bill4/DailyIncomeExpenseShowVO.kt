package app.bill4

import java.io.Serializable

/**
 * 每日的收支统计
 */
data class DailyIncomeExpenseShowVO (
    val day:String,
    val income:Float,
    val pay:Float,
) : Serializable
