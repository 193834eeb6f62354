/*
 * Turns a "yyyy-MM" string into the first and last millisecond of that month, then queries daily
 * income and expense totals for that range, across all books or only the listed ones.
 */
package app.bill

import app.bill4.DailyIncomeExpense
import java.util.Date

/**
 * 查询指定月份每日收支汇总。
 */
suspend fun BillManager.dailyIncomeByMonth(yearMonth: String, bookIds: List<String>): List<DailyIncomeExpense> {
    val format = java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault())
    val calendar = java.util.Calendar.getInstance()
    // parse throws ParseException when yearMonth does not match the pattern.
    calendar.time = format.parse(yearMonth) ?: Date()
    calendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
    calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
    calendar.set(java.util.Calendar.MINUTE, 0)
    calendar.set(java.util.Calendar.SECOND, 0)
    calendar.set(java.util.Calendar.MILLISECOND, 0)
    val start = calendar.timeInMillis

    calendar.add(java.util.Calendar.MONTH, 1)
    // Adding one month and then subtracting one millisecond gives an inclusive end, so both bounds
    // stay inside the same month.
    calendar.add(java.util.Calendar.MILLISECOND, -1)
    val end = calendar.timeInMillis

    // Empty bookIds means every book; otherwise only the listed books count.
    val rawList = if (bookIds.isEmpty()) database.billDao().getDayOfMonthIncomeAndExpense(start, end)
    else database.billDao().getIncomeAndExpenseForRangeWithBooks(start, end, bookIds)
    return rawList
}
