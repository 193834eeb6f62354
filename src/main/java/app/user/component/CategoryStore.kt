/*
 * Declares how category data is read back, decoded to a caller-given Type, and written, keyed by
 * file name and an optional locale.
 */
package app.user.component

import java.lang.reflect.Type
import java.util.Locale

interface CategoryStore {
    fun <T> loadCategories(fileName: String, locale: Locale?, clazz: Type): T?
    fun saveCategories(fileName: String, locale: Locale?, data: Any)

    companion object Constants {

        /**
         * 文件
         * */
        /* 分类文件名 */
        const val CATEGORY_FILE_NAME = "category.json"
    }
}
