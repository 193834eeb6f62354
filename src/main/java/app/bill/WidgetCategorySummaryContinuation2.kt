/*
 * Summarizes one month's spending for a widget. Bills of type 2 are totalled and grouped by
 * category name, and each group gets a whole-number percentage of that total.
 */
package app.bill

import app.bill4.CategoryPercent
import app.bill4.ExpenseSummary
import app.di.UserComponent

suspend fun UserComponent.WidgetCategorySummaryContinuation2(yearMonth: String): ExpenseSummary {
    val bills = getDatabase().billDao().getBillDetailsByMonth(yearMonth)
    val expenseBills = bills.filter { it.billType == 2 }
    val totalPay = expenseBills.sumOf { it.money }

    val categoryStats = expenseBills.groupBy { it.categoryName }
        .mapTo(arrayListOf<CategoryPercent>()) { (categoryName, categoryBills) ->
            val amount = categoryBills.sumOf { it.money }
            // Integer division truncates, so 333 of 1000 gives 33 and the percentages may add up
            // to less than 100. A zero total gives 0.
            val percent = if (totalPay > 0) (amount * 100 / totalPay) else 0L
            CategoryPercent().apply {
                this.categoryName = categoryName
                this.percent = percent.toInt()
            }
        }
    return ExpenseSummary().apply {
        this.totalPay = totalPay
        this.categoryList = categoryStats
    }
}
