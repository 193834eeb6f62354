/*
 * Serializable holder of a payment string together with a goods id.
 */
package app.vip

import java.io.Serializable

data class AlipayBean(val paystring: String, val goods_id: String): Serializable
