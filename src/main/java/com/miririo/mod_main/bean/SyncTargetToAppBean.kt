package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A saving target as V1.Target.SyncToApp returns it.
 */
class SyncTargetToAppBean(
    var aid: String = "",
    var days: Int = 0,
    var plan_money: Long = 0,
    var save_money: Long = 0,
    var status: Int = 0,
    var update_time: Long = 0,
    private var is_delete: Int = 0
) : Serializable {
    fun is_delete() = is_delete
}
