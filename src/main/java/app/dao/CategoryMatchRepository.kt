package app.dao

import com.miririo.lib_repository.po.CategoryMatchPO
import com.miririo.lib_repository.po.CategoryPO

interface CategoryMatchRepository : AppService {
    suspend fun saveCategoryMatch(source: CategoryMatchPO)
    suspend fun findCategoryMatch(remark: String?, categoryType: Int?): CategoryMatchPO?
    /**
     * The category remembered for this remark and type; null when either is null or none is
     * remembered.
     */
    suspend fun matchCategory(remark: String?, categoryType: Int?): CategoryPO?

}
