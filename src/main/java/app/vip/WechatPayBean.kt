/*
 * Serializable set of seven payment parameters, all required strings; @SerializedName maps the
 * JSON key package onto the packageName property.
 */
package app.vip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WechatPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    @SerializedName("package")
    val packageName: String,
    val sign: String
) : Serializable
