/*
 * Serializable order status: an integer status code with a message.
 */
package app.vip

import java.io.Serializable

data class OrderStatusBean(val status: Int, val msg: String): Serializable
