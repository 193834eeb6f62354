/*
 * Serializable saving plan with day count, status, planned and saved money, add and finish times.
 */
package entity

import java.io.Serializable

class SavingPlan : Serializable {
    var days: Int = 0
    var status: Int = 0
    var aid: String? = ""
    var plan_money: Long? = 0L
    var save_money: Long? = 0L
    var add_time: Long? = 0L
    var finish_time: Long? = 0L
    var is_delete: Int? = 0
}
