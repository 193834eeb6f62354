/*
 * Bundles a category list, a category type defaulting to 2, and the selected category id.
 */
package app.bill4

import java.io.Serializable

/**
 * 分类列表、分类类型与已选分类 id
 */
class CategorySelection : Serializable {
    var list = ArrayList<CategoryVO>()
    var categoryType: Int = 2
    var selectCategoryId: String = ""
}
