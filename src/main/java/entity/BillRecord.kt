/*
 * Serializable bill entry: title, money, bill_time, type, deletion flag, and category, image, book
 * and ac_id strings.
 */
package entity

import java.io.Serializable

class BillRecord : Serializable {
    var aid: String? = ""
    var title: String? = ""
    var money: Long? = 0L
    var bill_time: Long? = 0L
    var type: Int? = 0
    var is_delete: Int? = 0
    var categoryId: String = ""
    var imageUrl: String = ""
    var book_id: String = ""
    var ac_id: String = ""
}
