package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * What a notification slot may show.
 */
class NotificationDataBean(private val type: Int, private val name: String) : Serializable {
    fun getType() = type

    fun getName() = name
}
