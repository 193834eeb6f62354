/*
 * Sums income and pay over a date range into result, using a book-filtered query when bookIds is
 * non-empty.
 */
package app.bill

import app.bill4.AccountTotals
import app.bill4.BillTypeMoneyVO
import app.di.UserComponent

suspend fun payIncomeByRangeLambda(bookIds: List<String>, repository: UserComponent, startDate: String, endDate: String, result: AccountTotals): AccountTotals {
    var moneyTypes: List<BillTypeMoneyVO> = if (bookIds.isEmpty()) {
        repository.getDatabase().billDao().getMoneyTypesByDateRange(startDate, endDate)
    } else {
        repository.getDatabase().billDao().getIncomePayByRangeWithBooks(startDate, endDate, bookIds)
    }
    moneyTypes.forEach {
        // Unlike the monthly version, every type other than 1 counts as pay.
        when (it.billType) {
            1 -> {
                result.income += it.money
            }
            else -> {
                result.pay += it.money
            }
        }
    }
    // For example, income 100 and pay 30 give a balance of 70.
    result.balance = result.income - result.pay
    return result
}
