/*
 * Mutable data class pairing a category name with a remark and type.
 */
package entity

data class CategoryMatchBean(var categoryName: String, var remark: String, var type: Int)
