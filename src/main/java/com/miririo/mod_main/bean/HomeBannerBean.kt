package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A home banner: image to show, thumb its small form, type what a tap opens, url its link.
 */
class HomeBannerBean(var id: Int = 0, var type: Int = 0, var image: String = "", var thumb: String = "", var url: String = "") : Serializable
