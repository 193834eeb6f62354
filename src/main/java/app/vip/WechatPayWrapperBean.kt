/*
 * Serializable envelope that pairs one WechatPayBean in pay_array with a goods_id string.
 */
package app.vip

import java.io.Serializable

data class WechatPayWrapperBean(
    val pay_array: WechatPayBean,
    val goods_id: String
) : Serializable
