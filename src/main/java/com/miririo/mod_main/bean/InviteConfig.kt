package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A reward rule: num invites give days of VIP.
 */
class InviteConfig(var num: Int = 0, var days: Int = 0) : Serializable
