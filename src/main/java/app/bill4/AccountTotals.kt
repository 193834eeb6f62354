/*
 * Serializable holder for balance, income and pay totals, each starting at zero.
 */
package app.bill4

import java.io.Serializable

/**
 * 账户总额、收入、支出 vo
 */
class AccountTotals : Serializable {
    var balance: Long = 0
    var income: Long = 0
    var pay: Long = 0
}
