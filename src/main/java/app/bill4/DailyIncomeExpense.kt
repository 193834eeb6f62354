/*
 * Immutable income and pay values for one day; toString prints them under the name
 * DailyIncomeExpenseVO, not the class name.
 */
package app.bill4

import java.io.Serializable

data class DailyIncomeExpense(val day: String, val income: Int, val pay: Int) : Serializable {
    override fun toString(): String {
        return "DailyIncomeExpenseVO(day=$day, income=$income, pay=$pay)"
    }
}
