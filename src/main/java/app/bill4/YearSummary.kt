/*
 * Immutable year with integer income and pay totals; toString prints them under the name
 * YearSummaryVO.
 */
package app.bill4

import java.io.Serializable

data class YearSummary(val year: String, val totalIncome: Int, val totalPay: Int) : Serializable {
    override fun toString(): String {
        return "YearSummaryVO(year=$year, totalIncome=$totalIncome, totalPay=$totalPay)"
    }
}
