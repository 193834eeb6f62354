/*
 * Returns overall income and expense totals from the bill DAO's getOverallTotals query.
 */
package app.bill

import app.bill4.AnnualSummaryVO
import app.di.UserComponent

suspend fun UserComponent.TotalAnnualSummaryContinuation2(): AnnualSummaryVO {
    return getDatabase().billDao().getOverallTotals()
}
