/*
 * Serializable record of one saving entry: log id, money and time.
 */
package entity

import java.io.Serializable

class SaveLog : Serializable {
    var aid: String? = ""
    var log_id: String? = ""
    var money: Long? = 0L
    var save_time: Long? = 0L
}
