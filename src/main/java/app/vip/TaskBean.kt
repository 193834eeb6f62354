/*
 * Serializable task record: score, max count and type as integers, plus text fields defaulting to
 * empty.
 */
package app.vip

import java.io.Serializable

class TaskBean : Serializable {
    var score: Int = 0
    var max_num: Int = 0
    var type: Int = 0
    var marker: String = ""
    var title: String = ""
    var content: String = ""
}
