/*
 * Serializable category row with id, name, integer type and deleted values, a resource name and a
 * sort order.
 */
package app.bill4

import java.io.Serializable

class CategoryRecord : Serializable {
    var categoryId: String = ""
    var name: String = ""
    var type: Int = 0
    var deleted: Int = 0
    var localRes: String = ""
    var sortOrder: Long = 0
}
