package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.TargetPO

/**
 * getActiveTargets orders by createTime, while getFirstActiveTarget orders by sortOrder and also
 * requires status = 0. The two can therefore disagree on which target comes first.
 * getUnsyncedTargets does not filter deleted, so soft-deleted targets are paged too. deleteAll and
 * deleteById remove rows physically, while markDeleted only sets the flag.
 */
@Dao
abstract class TargetDao {
    /**
     * 查询所有未删除的理财目标（按创建时间升序排列）
     * @return 返回理财目标列表，如果全部被删除则返回空列表
     */
    @Query("SELECT * FROM zz_target WHERE deleted=0 ORDER BY createTime")
    abstract fun getActiveTargets(): List<TargetPO>

    /**
     * 按 sortOrder 升序查询第一个 status=0 的理财目标
     * @return 第一个 status=0 的未删除理财目标，无则返回 null
     */
    @Query("SELECT * FROM zz_target WHERE deleted=0 AND status=0 ORDER BY sortOrder ASC LIMIT 1")
    abstract fun getFirstActiveTarget(): TargetPO?

    /**
     * 分页查询未同步到云端的理财目标
     * @return 未同步的理财目标列表
     */
    @Query("SELECT * FROM zz_target WHERE syncStatus = 0 LIMIT :limit OFFSET :offset ")
    abstract fun getUnsyncedTargets(limit: Int, offset: Int): List<TargetPO>

    /**
     * 根据ID查询理财目标
     *
     * @param id 理财目标的ID
     * @return 返回对应的理财目标实体，不存在时返回null
     */
    @Query("SELECT * FROM zz_target WHERE id=:id AND deleted=0")
    abstract fun getTargetById(id: String): TargetPO?

    /**
     * 插入或替换理财目标
     * @param target 要插入或替换的理财目标实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(target: TargetPO)

    /**
     * 插入理财目标
     * @param target 要插入的理财目标实体
     */
    @Insert
    abstract fun insert(target: TargetPO)

    /**
     * 更新理财目标
     * @param target 要更新的理财目标实体
     */
    @Update
    abstract fun update(target: TargetPO)

    /** 标记删除（软删除） */
    @Query("UPDATE zz_target SET deleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String)

    /**
     * 删除所有理财目标记录
     */
    @Query("DELETE FROM zz_target")
    abstract fun deleteAll()

    /**
     * 根据ID删除理财目标
     * @param id 要删除的理财目标ID
     */
    @Query("DELETE FROM zz_target WHERE id=:id")
    abstract fun deleteById(id: String)

}
