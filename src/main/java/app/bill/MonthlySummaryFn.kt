/*
 * Returns the DAO's per-month totals for the given year without further processing.
 */
package app.bill

import app.bill4.MonthlySummary

/**
 * 查询年度内月度汇总。
 */
suspend fun BillManager.monthlySummary(year: String): List<MonthlySummary> {
    return database.billDao().getMonthlyTotalsByYear(year)
}
