package com.miririo.lib_repository.vo

/**
 * A month's budget with what is spent of it; the left and the daily amounts are 0 once spending
 * reaches the budget. Money in cents.
 */
class BudgetVO {
    var id: String = ""
    var month: String = ""
    var budgetMoney: Long = 0
    var payMoney: Long = 0
    var limitMoney: Long = 0
    var dailyMoney: Long = 0
}
