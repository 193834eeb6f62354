package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A cover border.
 */
class BookImageCoverBorderBean(var id: Int = 0, var image_url: String = "", var thumb_url: String = "") : Serializable
