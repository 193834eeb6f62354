/*
 * Reads and writes the current user's categories. Each suspend method fetches the current user's
 * repository from RepositoryManager and switches to that repository's scope with withContext. It
 * then delegates to the database's category DAO. Read methods copy stored CategoryPO rows into
 * CategoryVO or CategoryRecord objects, turning each localRes key into an icon through a
 * CategoryData map picked by type. Across this class, type 2 marks pay categories and type 1 marks
 * income. Because the repository is looked up on every call, results follow whichever user is
 * current at that moment.
 */
package app.bill

import app.bill4.CategoryRecord
import app.bill4.CategorySelection
import app.bill4.CategoryVO
import app.category3.CategoryData
import app.dao.CategoryDao
import app.di.RepositoryManager
import app.ledger.EntityFactory
import com.miririo.lib_repository.R
import com.miririo.lib_repository.po.CategoryPO
import kotlinx.coroutines.withContext

class CategoryServiceImpl : CategoryDao {

    override suspend fun getCategoryById(categoryId: String): CategoryPO? {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().categoryDao().getCategoryById(categoryId)
        }
    }

    // Seeds the default categories when no category is stored yet.
    override suspend fun setCategoryList() {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val defaultCategories = buildDefaultCategories()
            val categoryDao = repository.getDatabase().categoryDao()
            val allCategories = categoryDao.getAllCategories()
            // Seeding runs only when getAllCategories returns null or an empty list. If even one
            // category exists, nothing is inserted, so defaults are never merged into an existing
            // set.
            if (allCategories.isNullOrEmpty()) {
                for (c in defaultCategories) {
                    // Each default's id, name, type and localRes are passed on. The default's icon
                    // value is not passed, and empty strings fill the second and fourth arguments.
                    categoryDao.insert(
                        EntityFactory.createCategory(
                            c.id,
                            "",
                            c.name,
                            "",
                            c.type,
                            c.localRes
                        )
                    )
                }
            }
            return@withContext
        }
    }

    override suspend fun insertCategory(source: CategoryPO) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().categoryDao().insert(source)
        }
    }

    /**
     * This calls markDeleted rather than a delete. The deleted flag stays visible through
     * getCategoryListContainsDeleted, which copies it into each record.
     */
    override suspend fun deleteCategory(id: String) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().categoryDao().markDeleted(id)
        }
    }

    override suspend fun getAllCategoryList(): List<CategorySelection> {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // Rows come from getActiveCategories. A null or empty result skips the loop and yields
            // two empty groups.
            val categories = repository.getDatabase().categoryDao().getActiveCategories()
            val incomes = ArrayList<CategoryVO>()
            val pays = ArrayList<CategoryVO>()
            if (!categories.isNullOrEmpty()) {
                for (po in categories) {
                    // The icon map is chosen from the row's own type. Type 2 reads categoryIcons,
                    // and every other type reads incomeIcons.
                    val resource = if (po.type == 2) {
                        CategoryData.categoryIcons[po.localRes]
                    } else {
                        CategoryData.incomeIcons[po.localRes]
                    }
                    val categoryVO = CategoryVO()
                    categoryVO.id = (po.id)
                    categoryVO.name = (po.name)
                    categoryVO.parentId = (po.parentId)
                    categoryVO.icon = (po.icon)
                    categoryVO.type = po.type
                    // When the localRes key is missing from the chosen map, localRes keeps
                    // whatever default CategoryVO gives it. sortOrder is not copied on this path.
                    if (resource != null) {
                        categoryVO.localRes = (resource)

                    }
                    // Only type 1 goes to incomes; every other type is added to pays.
                    if (po.type == 1) {
                        incomes.add(categoryVO)
                    } else {
                        pays.add(categoryVO)
                    }
                }
            }
            val categorySelections = ArrayList<CategorySelection>()
            val incomeSelection =
                CategorySelection().apply {
                    list = incomes
                    categoryType = 1
                }
            val paySelection =
                CategorySelection().apply {
                    list = pays
                    categoryType = 2
                }

            // The result always has exactly two entries, pay first and income second, even when
            // either list is empty. For example, with no rows it returns [pay(empty),
            // income(empty)].
            categorySelections.add(paySelection)
            categorySelections.add(incomeSelection)

            return@withContext categorySelections
        }
    }

    override suspend fun insertOrUpdateCategory(source: CategoryPO) {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // This uses insertReplace instead of the plain insert that insertCategory uses.
            repository.getDatabase().categoryDao().insertReplace(source)
        }
    }

    override suspend fun getCategoryByName(name: String, categoryType: Int): CategoryPO? {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().categoryDao().findCategoryByNameAndType(name, categoryType)
        }
    }

    override suspend fun getCategoryList(categoryType: Int): List<CategoryVO> {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val categories = repository.getDatabase().categoryDao().getCategoriesByType(categoryType)
            val categoryList = mutableListOf<CategoryVO>()
            if (!categories.isNullOrEmpty()) {
                for (po in categories) {
                    // Here the icon map is chosen from the requested categoryType, not from each
                    // row's type.
                    val resource = if (categoryType == 2) {
                        CategoryData.categoryIcons[po.localRes]
                    } else {
                        CategoryData.incomeIcons[po.localRes]
                    }
                    val categoryVO = CategoryVO()
                    categoryVO.id = (po.id)
                    categoryVO.name = (po.name)
                    categoryVO.parentId = (po.parentId)
                    categoryVO.icon = (po.icon)
                    categoryVO.type = po.type
                    // Unlike getAllCategoryList, this path also copies sortOrder, so callers can
                    // reorder these objects and pass them back to updateCategorySortOrder.
                    categoryVO.sortOrder = (po.sortOrder)
                    if (resource != null) {
                        categoryVO.localRes = (resource)
                    }
                    categoryList.add(categoryVO)
                }
            }
            return@withContext categoryList
        }
    }

    override suspend fun getFirstCategory(categoryType: Int): CategoryPO? {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            repository.getDatabase().categoryDao().getFirstCategoryByType(categoryType)
        }
    }

    override suspend fun updateCategorySortOrder(list: List<CategoryVO>?): Boolean {
        // A null or empty list returns false without touching the database.
        if (list.isNullOrEmpty()) {
            return false
        }
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            val dao = repository.getDatabase().categoryDao()
            // Each item is written with its own updateSortOrder call. If a call throws, the
            // exception propagates and the items already written stay updated.
            for (categoryVO in list) {
                dao.updateSortOrder(categoryVO.id, categoryVO.sortOrder)
            }
            return@withContext true
        }
    }

    // Pay categories get ids 1..n, income categories continue after them.
    private fun buildDefaultCategories(): List<CategoryPO> {
        val categoryPOS = mutableListOf<CategoryPO>()
        val context = CategoryData.app

        // split(",") keeps any surrounding spaces in the names. An empty resource string yields
        // one category with an empty name.
        val payCategories =
            context.getString(R.string.category_pay_name).split(",")
        val incomeCategories =
            context.getString(R.string.category_income_name).split(",")

        // Ids and localRes keys for pay categories both run from 1 to n. For example, three pay
        // names get ids "1", "2", "3" and localRes "1", "2", "3".
        for (i in payCategories.indices) {
            val type = i + 1
            val c = CategoryPO()
            c.id = (type).toString()
            c.name = payCategories[i]
            c.type = 2
            c.icon = ""
            c.localRes = type.toString()
            categoryPOS.add(c)
        }
        for (i in incomeCategories.indices) {
            val type = i + 1
            val c = CategoryPO()
            // Income ids continue after the pay ids, while localRes restarts at 1. For example,
            // with three pay names, two income names get ids "4" and "5" and localRes "1" and "2",
            // which are keys into incomeIcons rather than categoryIcons.
            c.id = ((payCategories.size + i + 1).toString())
            c.name = incomeCategories[i]
            c.type = 1
            c.icon = ""
            c.localRes = type.toString()
            categoryPOS.add(c)
        }
        return categoryPOS
    }

    override suspend fun getCategoryListContainsDeleted(): ArrayList<CategoryRecord> {
        val repository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        return withContext(repository.getScope()) {
            // A null result from getAllCategoriesOrdered gives an empty list. Otherwise the DAO's
            // order is kept and deleted rows are included, each with its deleted flag.
            val items = repository.getDatabase().categoryDao().getAllCategoriesOrdered()
            val result = ArrayList<CategoryRecord>()
            if (items != null) {
                for (item in items) {
                    result.add(CategoryRecord().apply {
                        categoryId = item.id
                        name = item.name
                        type = item.type
                        sortOrder = item.sortOrder
                        localRes = item.localRes
                        deleted = item.deleted
                    })
                }
            }
            return@withContext result
        }
    }

    override suspend fun moveCategory(fromId: String, toId: String) {

    }
}
