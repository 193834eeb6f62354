package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A saving target: plan_money over days, save_money saved so far (cents); add_time in
 * seconds; status 1 done, 2 given up, 0 ongoing.
 */
class TargetRemoteBean(
    var id: Long = 0,
    var days: Int = 0,
    var plan_money: Long = 0,
    var save_money: Long = 0,
    var status: Int = 0,
    var add_time: Long = 0
) : Serializable
