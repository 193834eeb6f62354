package app.bill

import app.bill4.DailyIncomeExpenseShowVO
import app.di.UserComponent
import app.format.formatCents

suspend fun UserComponent.CurrentMonthIncomeExpenseContinuation2(
    startTime: Long,
    endTime: Long,
    bookIds: List<String>,
    billService: BillServiceImpl,
    month: String
): ArrayList<DailyIncomeExpenseShowVO> {
    var monthAll = getDatabase().billDao().getDayOfMonthIncomeAndExpense(startTime, endTime)
    // Empty bookIds means every book. Otherwise the range is limited to the listed books.
    if (bookIds.isNotEmpty()) {
        monthAll = getDatabase().billDao().getIncomeAndExpenseForRangeWithBooks(
            startTime,
            endTime,
            bookIds
        )
    }
    val listTemp = arrayListOf<DailyIncomeExpenseShowVO>()
    val days = billService.getDaysInMonth(month)
    // One entry per calendar day, with zeros where no row matches.
    for (dailyIncomeExpenseShowVO in 1..days) {
        // Rows carry a two-digit day string (or, filtered by book, yyyy-MM-dd, whose last two
        // digits are the day), so days 1 to 9 are padded to match.
        val daily = if (dailyIncomeExpenseShowVO < 10) {
            "0$dailyIncomeExpenseShowVO"
        } else {
            dailyIncomeExpenseShowVO.toString()
        }
        var result = DailyIncomeExpenseShowVO("${dailyIncomeExpenseShowVO}号", 0f, 0f)
        for (incomeExpense in monthAll) {
            // If several rows share a day, the last one wins.
            if (incomeExpense.day.takeLast(2) == daily) {
                result = DailyIncomeExpenseShowVO(
                    "${dailyIncomeExpenseShowVO}号",
                    incomeExpense.income.formatCents().toFloat(),
                    incomeExpense.pay.formatCents().toFloat()
                )
            }
        }
        listTemp += result
    }

    // Trailing entry repeats the last day's values with an empty label
    listTemp.lastOrNull()?.let {
        listTemp += DailyIncomeExpenseShowVO("", it.income, it.pay)
    }
    return listTemp
}
