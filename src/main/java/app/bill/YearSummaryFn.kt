/*
 * Returns the DAO's yearly income and expense totals as they are.
 */
package app.bill

import app.bill4.YearSummary

/**
 * 查询年度汇总。
 */
suspend fun BillManager.yearSummary(): List<YearSummary> {
    return database.billDao().getYearlyIncomeAndExpense()
}
