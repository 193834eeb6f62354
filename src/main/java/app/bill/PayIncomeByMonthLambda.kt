/*
 * Adds one month's income and pay onto a caller-supplied totals object, then sets its balance.
 * When includedBookIds is non-empty, only bills whose resolved book is in that list are counted.
 */
package app.bill

import app.bill4.AccountTotals
import app.di.UserComponent

suspend fun payIncomeByMonthLambda(repository: UserComponent, yearMonth: String, monthIncomePayVO: AccountTotals, includedBookIds: List<String>, bookService: BillServiceImpl, rootBookId: String): AccountTotals {
    var billDetails: List<app.bill4.BillVO> = repository.getDatabase().billDao().getBillDetailsByMonth(yearMonth)
    if (includedBookIds.isNotEmpty()) {
        billDetails = billDetails.filter { bill ->
            bookService.resolveBookId(bill.bookId, rootBookId, includeSelf = true)?.let { includedBookIds.contains(it) } ?: false
        }
    }
    // Type 1 adds to income, type 2 adds to pay, and other types are ignored; existing totals are
    // added to, not reset.
    billDetails.forEach {
        when (it.billType) {
            1 -> {
                monthIncomePayVO.income += it.money
            }
            2 -> {
                monthIncomePayVO.pay += it.money
            }

            else -> Unit
        }
    }
    monthIncomePayVO.balance = monthIncomePayVO.income - monthIncomePayVO.pay
    return monthIncomePayVO
}
