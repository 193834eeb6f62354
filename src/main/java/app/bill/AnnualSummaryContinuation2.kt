/*
 * Fetches income and expense totals for the given year from the bill DAO.
 */
package app.bill

import app.bill4.AnnualSummaryVO
import app.di.UserComponent

suspend fun UserComponent.AnnualSummaryContinuation2(year: String): AnnualSummaryVO {
    return getDatabase().billDao().getIncomeAndExpenseForYear(year)
}
