package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A book cover from the cover store.
 */
class BookImageCoverBean(var id: Int = 0, var name: String = "", var image_url: String = "", var is_vip: Int = 0) : Serializable
