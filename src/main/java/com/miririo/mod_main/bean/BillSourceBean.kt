package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * An app whose bill exports can be imported.
 */
class BillSourceBean(var id: Int = 0, var title: String = "", var image_url: String = "") : Serializable
