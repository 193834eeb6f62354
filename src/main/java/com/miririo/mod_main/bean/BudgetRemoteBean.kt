package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * This month's budget and what is spent of it, in cents; daily_money is what may be spent a
 * day for the rest of the month.
 */
class BudgetRemoteBean(
    var money: Long = 0,
    var used_money: Long = 0,
    var available_money: Long = 0,
    var daily_money: Long = 0
) : Serializable
