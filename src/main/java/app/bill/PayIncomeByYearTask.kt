/*
 * Adds each of the year's money records to the passed AccountTotals, putting billType 1 into
 * income and every other type into pay, and then sets balance to income minus pay.
 */
package app.bill

import app.bill4.AccountTotals
import app.di.UserComponent

/**
 * 按年份统计总收入、总支出与结余
 */
class PayIncomeByYearTask(
    private val repository: UserComponent,
    private val year: String,
    private val monthIncomePayVO: AccountTotals
) {
    suspend operator fun invoke(): AccountTotals {
        repository.getDatabase().billDao().getMoneyTypesByYear(year)
            .forEach { payRecord ->
                if (payRecord.billType == 1) {
                    // Values already in the passed object are added to, not reset.
                    monthIncomePayVO.income += payRecord.money
                } else {
                    monthIncomePayVO.pay += payRecord.money
                }
            }
        monthIncomePayVO.balance = monthIncomePayVO.income - monthIncomePayVO.pay
        return monthIncomePayVO
    }
}
