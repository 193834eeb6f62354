package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The link that invites others to share books.
 */
class ShareUrlBean(var url: String = "") : Serializable
