/*
 * Carries the same seven payment fields as WechatPayBean but with no @SerializedName, so Gson
 * would use the name packageName.
 */
package app.vip

import java.io.Serializable

data class WechatPayRequest(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val packageName: String,
    val sign: String
) : Serializable
