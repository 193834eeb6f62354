package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * An invited user; create_time in seconds.
 */
class InviteList(var nickname: String = "", var create_time: Long = 0) : Serializable
