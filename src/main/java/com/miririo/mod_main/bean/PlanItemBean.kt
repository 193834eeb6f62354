package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A saving plan; id 0 is a plan not yet saved; position names where the money is kept;
 * finish_time in seconds, 0 while ongoing.
 */
class PlanItemBean : Serializable {
    var id: Int = 0
    var title: String = ""
    var plan_money: Long = 0
    var save_money: Long = 0
    var position: String = ""
    var finish_time: Long = 0
}
