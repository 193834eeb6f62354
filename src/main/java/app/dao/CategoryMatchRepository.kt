package app.dao

import com.miririo.lib_repository.po.CategoryMatchPO
import com.miririo.lib_repository.po.CategoryPO

interface CategoryMatchRepository : AppService {
    suspend fun saveCategoryMatch(source: CategoryMatchPO)
    suspend fun findCategoryMatch(remark: String?, categoryType: Int?): CategoryMatchPO
    /**
     * Inputs may be null, but the result may not, so implementations must return a category even
     * for a null remark.
     */
    suspend fun matchCategory(remark: String?, categoryType: Int?): CategoryPO

}
