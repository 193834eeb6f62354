package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The link for keeping books together.
 */
class BkTogetherUrlBean(var url: String = "") : Serializable
