/*
 * Serializable saving plan whose target day and money amounts are kept as strings, along with an
 * id, a done flag and a creation time.
 */
package app.bill4

import java.io.Serializable

class SavingPlan : Serializable {
    var id: Long = 0
    var targetDay: String = ""
    var targetMoney: String = ""
    var currentMoney: String = ""
    var perDayMoney: String = ""
    var isDone: Boolean = false
    var createTime: Long = 0
}
