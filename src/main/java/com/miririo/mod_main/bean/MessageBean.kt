package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A message to the user; sendTime in seconds, isSee 1 once read.
 */
class MessageBean(var id: Int = 0, var title: String = "", var content: String = "", var sendTime: Long = 0, var isSee: Int = 0) : Serializable
