package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.CategoryPO

/**
 * Categories are soft-deleted through the deleted flag. getAllCategories and
 * getAllCategoriesOrdered run the same query, and both return deleted rows.
 * findCategoryByNameAndType has no LIMIT, so if two active rows share a name and type, Room
 * returns the first row the query yields. getFirstCategoryByType returns the lowest sortOrder of
 * that type. deleteAll removes every row physically, including soft-deleted ones. insert aborts on
 * an existing primary key, while insertReplace overwrites it.
 */
@Dao
abstract class CategoryDao {
    /**
     * 查询所有未被删除的分类
     * @return 未删除的分类列表（按 sortOrder 升序排序）
     */
    @Query("SELECT * FROM zz_category WHERE deleted=0 ORDER BY sortOrder ASC")
    abstract fun getActiveCategories(): List<CategoryPO>?

    /**
     * 查询所有分类（按 sortOrder 升序排序）
     * @return 全部分类
     */
    @Query("SELECT * FROM zz_category ORDER BY sortOrder ASC")
    abstract fun getAllCategories(): List<CategoryPO>?

    /**
     * 根据 ID 查询未被删除的分类
     * @param id 分类 ID
     * @return 对应的分类实体（不存在或已删除时返回 null）
     */
    @Query("SELECT * FROM zz_category WHERE id=:id AND deleted=0")
    abstract fun getCategoryById(id: String): CategoryPO?

    /**
     * 根据名称和类型查询未被删除的分类
     * @param name 分类名称
     * @param categoryType 分类类型
     * @return 对应的分类实体（不存在或已删除时返回 null）
     */
    @Query("SELECT * FROM zz_category WHERE name=:name AND type=:categoryType AND deleted=0")
    abstract fun findCategoryByNameAndType(name: String, categoryType: Int): CategoryPO?

    /**
     * 查询指定类型下所有未被删除的分类（按 sortOrder 升序排序）
     * @param type 分类类型
     * @return 指定类型的未删除分类列表（按 sortOrder 升序排序）
     */
    @Query("SELECT * FROM zz_category WHERE type=:type AND deleted=0 ORDER BY sortOrder ASC")
    abstract fun getCategoriesByType(type: Int): List<CategoryPO>?

    /**
     * 查询所有分类（包括已删除的）
     * @return 所有分类列表（按 sortOrder 升序排序）
     */
    @Query("SELECT * FROM zz_category ORDER BY sortOrder ASC")
    abstract fun getAllCategoriesOrdered(): List<CategoryPO>?

    /**
     * 删除所有分类
     */
    @Query("DELETE FROM zz_category")
    abstract fun deleteAll()

    /**
     * 根据分类类型查询第一个未被删除的分类
     * @param type 分类类型
     * @return 对应的第一个分类实体（不存在或已删除时返回 null）
     */
    @Query("SELECT * FROM zz_category WHERE type=:type AND deleted=0 ORDER BY sortOrder ASC LIMIT 1")
    abstract fun getFirstCategoryByType(type: Int): CategoryPO?

    /**
     * 插入分类
     * @param category 要插入的分类实体
     */
    @Insert
    abstract fun insert(category: CategoryPO)

    /**
     * 插入或替换分类
     * @param category 要插入/替换的分类实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(category: CategoryPO)

    /**
     * 更新分类
     * @param category 要更新的分类实体
     */
    @Update
    abstract fun update(category: CategoryPO)

    /**
     * 标记删除（软删除）
     * @param id 需要标记删除的分类 ID
     */
    @Query("UPDATE zz_category SET deleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String)

    /**
     * 更新分类排序值
     * @param id 分类ID
     * @param sortOrder 新的排序值
     */
    @Query("UPDATE zz_category SET sortOrder = :sortOrder WHERE id = :id")
    abstract fun updateSortOrder(id: String, sortOrder: Long)

}
