package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * Account icon groups for the screen, and whether to show the picker at once.
 */
class AccountNetResultBean : Serializable {
    var accountIconList: ArrayList<AccountIconParentItem> = ArrayList()
    var needShow: Boolean = false
}
