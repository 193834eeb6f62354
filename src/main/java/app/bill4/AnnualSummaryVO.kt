package app.bill4

import java.io.Serializable

/**
 * 年度收支总和
 */
data class AnnualSummaryVO(
    val totalIncome:Int,//年总收入
    val totalPay:Int,//年总支出

) : Serializable
