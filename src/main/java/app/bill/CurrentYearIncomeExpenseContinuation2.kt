/*
 * Builds twelve monthly income and expense entries for a chart, followed by a copy of the last
 * month's values with an empty label. With no book ids, the DAO supplies monthly totals directly.
 * With book ids, the year's bill details are filtered to those books, grouped by the two-digit
 * month of each bill's time, and summed here. Amounts go through formatCents into floats, and
 * months without data stay at zero.
 */
package app.bill

import app.bill4.DailyIncomeExpense
import app.bill4.DailyIncomeExpenseShowVO
import app.di.UserComponent
import app.format.formatCents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

suspend fun UserComponent.CurrentYearIncomeExpenseContinuation2(
    bookIds: List<String>,
    startTime: Long,
    endTime: Long
): ArrayList<DailyIncomeExpenseShowVO> {
    val monthList: List<DailyIncomeExpense>
    if (bookIds.isEmpty()) {
        monthList = getDatabase().billDao().getMonthIncomeAndExpense(startTime, endTime)
    } else {
        // The year comes only from startTime, so a range that crosses a year boundary is read for
        // its first year alone.
        val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
        val currentYear = sdf.format(Date(startTime))
        val monthAll = getDatabase().billDao().getBillDetailsByYear(currentYear).filter { billVO ->
            bookIds.contains(billVO.bookId)
        }
        val sdf2 = SimpleDateFormat("MM", Locale.getDefault())
        val billsByMonth = monthAll.groupBy { bill ->
            sdf2.format(Date(bill.time))
        }
        val monthChartList = arrayListOf<DailyIncomeExpense>()
        for ((month, bills) in billsByMonth) {
            var income = 0L
            var pay = 0L
            bills.forEach {
                // Type 1 counts as income, and any other type, not only 2, is added to pay.
                if (it.billType == 1) {
                    income += it.money
                } else {
                    pay += it.money
                }
            }
            monthChartList += DailyIncomeExpense(month, income.toInt(), pay.toInt())
        }
        monthList = monthChartList
    }
    val listTemp = arrayListOf<DailyIncomeExpenseShowVO>()
    for (dailyIncomeExpenseShowVO in 1..12) {
        val daily = if (dailyIncomeExpenseShowVO < 10) {
            "0$dailyIncomeExpenseShowVO"
        } else {
            dailyIncomeExpenseShowVO.toString()
        }
        var result = DailyIncomeExpenseShowVO("${dailyIncomeExpenseShowVO}月", 0f, 0f)
        for (incomeExpense in monthList) {
            // Matches exact two-digit month strings, so month 3 matches "03". If several rows
            // share a month, the last one wins.
            if (incomeExpense.day == daily) {
                result = DailyIncomeExpenseShowVO(
                    "${dailyIncomeExpenseShowVO}月",
                    incomeExpense.income.formatCents().toFloat(),
                    incomeExpense.pay.formatCents().toFloat()
                )
            }
        }
        listTemp += result
    }
    // Trailing entry repeats the last month's values with an empty label
    listTemp.lastOrNull()?.let {
        listTemp += DailyIncomeExpenseShowVO("", it.income, it.pay)
    }
    return listTemp
}
