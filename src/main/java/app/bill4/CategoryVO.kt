/*
 * Serializable category record with a default for every field; sortOrder holds the ordering key.
 */
package app.bill4

import java.io.Serializable

data class CategoryVO(
    var id: String="",
    var name: String="",
    var parentId: String="",
    var icon: String="",
    var type: Int=0,
    var localRes: Int=0,
    var sortOrder: Long=0//用于排序
) : Serializable
