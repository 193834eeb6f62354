package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * The BillAccountSys.SystemAccount answer.
 */
class AccountIconResultBean(var items: ArrayList<AccountIconParentItem> = ArrayList()) : Serializable
