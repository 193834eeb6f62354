/*
 * Holds a total pay amount alongside a list of per-category percents.
 */
package app.bill4

import java.io.Serializable

class ExpenseSummary : Serializable {
    var totalPay: Long = 0
    var categoryList = ArrayList<CategoryPercent>()
}
