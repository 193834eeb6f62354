/*
 * Serializable holder for a list of price options, privilege info, a record list and comparison
 * text; the lists start null and the comparison text starts empty.
 */
package app.vip

import java.io.Serializable
import java.util.ArrayList

class ProductInfo : Serializable {
    var price: ArrayList<VipPriceBean>? = null
    var privilege: InfoBean? = null
    var record: ArrayList<UserBean>? = null
    var comparison = ""
}
