/*
 * Serializable wrapper holding a list of CategoryVO items, empty by default.
 */
package category

import app.bill4.CategoryVO
import java.io.Serializable
import java.util.ArrayList

class ItemListBean : Serializable{
    var itemList:List<CategoryVO>? = ArrayList()
}
