package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * An account as V1.BillAccount.SyncToApp returns it.
 */
class AccountResultBean(
    var ac_id: String = "",
    var name: String = "",
    var remark: String = "",
    var balance: Long = 0,
    var credit_limit: Long = 0,
    var remain_limit: Long = 0,
    var bill_day: Int = 0,
    var repay_day: Int = 0,
    var type: Int = 0,
    private var is_delete: Int = 0,
    var create_time: Long = 0,
    var update_time: Long = 0
) : Serializable {
    fun is_delete() = is_delete
}
