/*
 * Immutable month with integer income and pay totals; toString prints them under the name
 * MonthlySummaryVO.
 */
package app.bill4

import java.io.Serializable

data class MonthlySummary(val month: String, val totalIncome: Int, val totalPay: Int) : Serializable {
    override fun toString(): String {
        return "MonthlySummaryVO(month=$month, totalIncome=$totalIncome, totalPay=$totalPay)"
    }
}
