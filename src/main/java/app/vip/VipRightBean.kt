/*
 * Serializable value type for one privilege entry, with required icon, name and description
 * strings.
 */
package app.vip

import java.io.Serializable

data class VipRightBean(
    var icon: String,
    var name: String,
    var desc: String
) : Serializable
