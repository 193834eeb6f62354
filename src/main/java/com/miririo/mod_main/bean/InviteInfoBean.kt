package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * The invite page: link, reward rules, invited users, counts.
 */
class InviteInfoBean(
    var url: String = "",
    var use_day: Int = 0,
    var num: Int = 0,
    var days: Int = 0,
    var config: ArrayList<InviteConfig> = ArrayList(),
    var list: ArrayList<InviteList>? = null
) : Serializable
