/*
 * Serializable VIP configuration texts plus a mutable list of price options, empty at first.
 */
package app.vip

import java.io.Serializable

class VipConfigBean : Serializable {
    var acceptance: String = ""
    var privilege: String = ""
    var tips: String = ""
    var price: ArrayList<VipPriceBean> = ArrayList()
}
