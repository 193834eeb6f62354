/*
 * Serializable state of a category choice: selected CategoryVO, its position, all items.
 */
package category

import app.bill4.CategoryVO
import java.io.Serializable
import java.util.ArrayList

class CategorySelection  : Serializable{
    var selectCategoryItem:CategoryVO? = null
    var selectPos:Int = 0
    var itemList:List<CategoryVO>? = ArrayList()
}
