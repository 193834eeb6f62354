package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A book as V1.Ledger.SyncToApp returns it.
 */
class BookSyncToAppBean(
    var book_id: String = "",
    var name: String = "",
    var parent_id: String = "",
    var user_id: Long = 0,
    var nickname: String = "",
    var image_id: Int = 0,
    var image_url: String = "",
    var border_id: Int = 0,
    var border_url: String = "",
    var level: Int = 0,
    var create_time: Long = 0,
    var update_time: Long = 0,
    private var is_delete: Int = 0
) : Serializable {
    fun is_delete() = is_delete
}
