package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The Home.ServiceConfig answer: target_bgimg is the picture behind Home's saving-target card.
 */
class ServiceConfigBean(var target_bgimg: String = "") : Serializable
