/*
 * Pairs a name and an integer localRes with an optional Int list and a mutable isOpen flag that
 * starts false.
 */
package app.bill4

import java.io.Serializable

class ResourceItem(
    val name: String,
    val localRes: Int,
    val list: ArrayList<Int>?,
    var isOpen: Boolean = false
) : Serializable
