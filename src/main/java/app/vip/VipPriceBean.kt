/*
 * Serializable price option: display strings, an integer pay type and a Long remaining time; only
 * content is read-only.
 */
package app.vip

import java.io.Serializable

data class VipPriceBean(
        var title: String,
        var money: String,
        var cost: String,
        var marker: String,
        var paytype: Int,
        var remain_time: Long,
        val content: String) : Serializable
