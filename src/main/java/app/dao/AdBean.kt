package app.dao

import java.util.ArrayList
import java.io.Serializable

/**
 * One ad slot from Ad.Index: id is the slot, is_show 1 shows it, sdk_sort the order of the ad
 * SDKs to try, the *_code fields each SDK's slot code.
 */
class AdBean(
    var id: Int = 0,
    var is_show: Int = 0,
    var sdk_sort: ArrayList<Int>? = null,
    var ks_code: String? = "",
    var gromore_code: String? = "",
    var csj_code: String = "",
    var ylh_code: String = ""
) : Serializable
