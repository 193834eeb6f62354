package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A book for the book manager, with its totals in cents and first bill time in seconds.
 */
class BookManagerListBean(
    var id: Long = 0,
    var pid: Long = 0,
    var userId: Long = 0,
    var level: Int = 1,
    var name: String = "",
    var imageUrl: String = "",
    var borderUrl: String = "",
    var income: Long = 0,
    var expenses: Long = 0,
    var startRecordTime: Long = 0
) : Serializable
