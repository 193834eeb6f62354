/*
 * Returns today's income and expense totals as supplied by the bill DAO.
 */
package app.bill

import app.bill4.AnnualSummaryVO
import app.di.UserComponent

suspend fun UserComponent.TodayAnnualSummaryContinuation2(): AnnualSummaryVO {
    return getDatabase().billDao().getTodayIncomeAndExpense()
}
