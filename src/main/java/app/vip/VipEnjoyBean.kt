/*
 * Serializable data pairing a day count with a list of VipRightBean entries.
 */
package app.vip

import java.io.Serializable

data class VipEnjoyBean(var days: Int, var list: List<VipRightBean>): Serializable
