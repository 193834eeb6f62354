/*
 * Serializable VIP status: score, a Long expiry time, the current level and five numbered level
 * values, all zero by default.
 */
package app.vip

import java.io.Serializable

class UserVipBean : Serializable {
    var score: Int = 0
    var vip_expires_time: Long = 0
    var level: Int = 0
    var level1: Int = 0
    var level2: Int = 0
    var level3: Int = 0
    var level4: Int = 0
    var level5: Int = 0
}
