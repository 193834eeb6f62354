package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A bill as V1.Bill.SyncToApp returns it.
 */
class SyncBillToAppBean(
    var aid: String = "",
    var categoryId: String = "",
    var localRes: String = "",
    var user_id: Long = 0,
    var type: Int = 0,
    var money: Long = 0,
    var book_id: String = "",
    var ac_id: String = "",
    var title: String = "",
    var bill_time: Long = 0,
    var update_time: Long = 0,
    private var is_delete: Int = 0
) : Serializable {
    fun is_delete() = is_delete
}
