/*
 * Serializable saving goal with planned and saved money, position, finish time and deletion flag.
 */
package entity

import java.io.Serializable

class SavingGoal : Serializable {
    var aid: String? = ""
    var title: String? = ""
    var plan_money: Long? = 0L
    var save_money: Long? = 0L
    var position: String? = ""
    var finish_time: Long? = 0L
    var is_delete: Int? = 0
}
