package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A saving plan as V1.Plan.SyncToApp returns it.
 */
class SyncPlanToAppBean(
    var aid: String = "",
    var title: String = "",
    var plan_money: Long = 0,
    var save_money: Long = 0,
    var position: String = "",
    var update_time: Long = 0,
    private var is_delete: Int = 0
) : Serializable {
    fun is_delete() = is_delete
}
