package app.dao

import app.bill4.CategoryRecord
import app.bill4.CategorySelection
import app.bill4.CategoryVO
import com.miririo.lib_repository.po.CategoryPO

/**
 * The current user's bill categories (CategoryServiceImpl): type 1 income, 2 pay.
 */
interface CategoryDao {
    suspend fun getCategoryById(categoryId: String): CategoryPO?
    suspend fun setCategoryList()
    suspend fun insertCategory(source: CategoryPO)
    suspend fun deleteCategory(id: String)
    suspend fun getAllCategoryList(): List<CategorySelection>
    suspend fun insertOrUpdateCategory(source: CategoryPO)
    suspend fun getCategoryByName(name: String, categoryType: Int): CategoryPO?
    suspend fun getCategoryList(categoryType: Int): List<CategoryVO>
    suspend fun getFirstCategory(categoryType: Int): CategoryPO?
    suspend fun updateCategorySortOrder(list: List<CategoryVO>?): Boolean
    suspend fun getCategoryListContainsDeleted(): ArrayList<CategoryRecord>
    suspend fun moveCategory(fromId: String, toId: String)
}
