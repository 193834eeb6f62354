/*
 * Serializable holder for one nullable price, a nullable record list and comparison text that
 * defaults to empty.
 */
package app.vip

import java.io.Serializable
import java.util.ArrayList

class SingleProductInfo : Serializable {
    var price: VipPriceBean? = null
    var record: ArrayList<UserBean>? = null
    var comparison = ""
}
