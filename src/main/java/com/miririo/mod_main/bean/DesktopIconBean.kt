package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A desktop pet icon to pick; isVip icons need a VIP level.
 */
class DesktopIconBean(var resId: Int, var type: Int, var isVip: Boolean) : Serializable
