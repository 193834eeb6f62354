package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * A capital account; type 1 cash, 2 credit card, 3 recharge; amounts in cents.
 */
class AccountItemBean : Serializable {
    var id: Long = 0
    var name: String = ""
    var type: Int = 0
    var balance: Long = 0
    var credit_limit: Long = 0
    var remain_limit: Long = 0
    var image_url: String = ""
    var is_delete: Int = 0
}
