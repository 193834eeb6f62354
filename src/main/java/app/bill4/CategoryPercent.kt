/*
 * Pairs a category name with an integer percent; the defaults are empty and zero.
 */
package app.bill4

import java.io.Serializable

class CategoryPercent : Serializable {
    var percent: Int = 0
    var categoryName: String = ""
}
