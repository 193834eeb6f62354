/*
 * Serializable update description; createUpdateConfig treats type 2 as a constrained update.
 */
package update

import java.io.Serializable

class UpdateBean(
    val type: Int, val url: String, val remark: String, val name: String
) : Serializable
