/*
 * Shared string key names for a category id, category type and edit type.
 */
package app.category2

object CategoryKeys {

    const val ID_KEY = "id"
    const val CATEGORY_TYPE_KEY = "categoryType"
    const val EDIT_TYPE_KEY = "editType"
}
