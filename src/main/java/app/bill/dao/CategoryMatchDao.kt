package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.CategoryMatchPO

/**
 * Lookups need an exact match on both remark and categoryType, and no deleted flag is checked.
 * With no LIMIT, duplicate remark and type rows make Room return the first row the query yields.
 * insertReplace overwrites a row with the same primary key.
 */
@Dao
abstract class CategoryMatchDao {

    /**
     * 根据备注内容和分类类型精确查询分类ID
     *
     * @param remark 备注内容
     * @param categoryType 分类类型
     * @return 匹配的分类ID，不存在时返回 null
     */
    @Query("SELECT categoryId FROM zz_category_match WHERE remark=:remark AND categoryType=:categoryType")
    abstract fun getCategoryIdByRemark(remark: String, categoryType: Int): String?

    /**
     * 根据备注内容和分类类型查询完整记录
     *
     * @param remark 备注内容
     * @param categoryType 分类类型
     * @return 匹配的分类匹配记录，不存在时返回 null
     */
    @Query("SELECT * FROM zz_category_match WHERE remark=:remark AND categoryType=:categoryType")
    abstract fun getCategoryMatchByRemark(remark: String, categoryType: Int): CategoryMatchPO?

    /**
     * 插入分类匹配记录
     * @param categoryMatch 要插入的分类匹配记录实体
     */
    @Insert
    abstract fun insert(categoryMatch: CategoryMatchPO)

    /**
     * 插入或替换分类匹配记录
     * @param categoryMatch 要插入/替换的分类匹配记录实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(categoryMatch: CategoryMatchPO)

    /**
     * 更新分类匹配记录
     * @param categoryMatch 要更新的分类匹配记录实体
     */
    @Update
    abstract fun update(categoryMatch: CategoryMatchPO)

}
