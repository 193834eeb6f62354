package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * One line of the customer service chat; type 1 the user's, 0 the answer.
 */
class OnLineItemBean(var time: Long, var content: String, var type: Int) : Serializable
