package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * An account icon to pick when adding an account; type is the account type it makes.
 */
class AccountIconBean(var id: Int = 0, var name: String = "", var type: Int = 0, var image_url: String = "") : Serializable
