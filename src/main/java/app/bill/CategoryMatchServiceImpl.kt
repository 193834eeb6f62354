/*
 * Looks up and stores remark-to-category mappings in the current user's database. Each method
 * fetches the current user repository from RepositoryManager and runs its DAO calls inside
 * withContext on that repository's scope, not on the caller's context. matchCategory resolves a
 * remark in two steps: the match table gives a category id, then the category table gives the row.
 * saveCategoryMatch writes a match row through insertReplace.
 */
package app.bill

import app.dao.CategoryMatchRepository
import app.di.RepositoryManager
import com.miririo.lib_repository.po.CategoryMatchPO
import com.miririo.lib_repository.po.CategoryPO
import kotlinx.coroutines.withContext

class CategoryMatchServiceImpl : CategoryMatchRepository {
    override suspend fun matchCategory(remark: String?, categoryType: Int?): CategoryPO? {
        // A null remark or null type returns null without touching the database.
        if (remark == null || categoryType == null) {
            return null
        }
        val currentUserBase = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()

        return withContext(currentUserBase.getScope()) {
            val categoryId = currentUserBase.getDatabase().categoryMatchDao()
                .getCategoryIdByRemark(remark, categoryType)
            // Only a found id leads to the second lookup in categoryDao. With no match row, the
            // result is null.
            if (categoryId != null) {
                currentUserBase.getDatabase().categoryDao().getCategoryById(categoryId)
            } else {
                null
            }
        }
    }

    override suspend fun saveCategoryMatch(source: CategoryMatchPO) {
        val currentUserBase = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
        // The explicit Unit type argument discards whatever insertReplace returns, so the function
        // returns Unit.
        withContext<Unit>(currentUserBase.getScope()) {
            currentUserBase.getDatabase().categoryMatchDao().insertReplace(source)
        }
    }

    /**
     * Same null rule as matchCategory, but returns the match row itself rather than its
     * category.
     */
    override suspend fun findCategoryMatch(remark: String?, categoryType: Int?): CategoryMatchPO? {
        if (remark == null || categoryType == null) {
            return null
        }
        val currentUserBase = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()

        return withContext(currentUserBase.getScope()) {
            currentUserBase.getDatabase().categoryMatchDao().getCategoryMatchByRemark(
                remark,
                categoryType
            )
        }
    }
}
