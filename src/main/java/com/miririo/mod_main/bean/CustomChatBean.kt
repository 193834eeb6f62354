package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The customer service answer to a question.
 */
class CustomChatBean(var answer: String = "") : Serializable
