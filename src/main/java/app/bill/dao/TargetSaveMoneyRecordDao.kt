/*
 * Holds the savings records of each finance target in zz_target_save_record, linked by targetId.
 * Lookups by target or by id return only rows whose deleted flag is 0. markDeletedByTargetId
 * flags, and deleteByTargetId removes, every record of one target in a single statement.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.TargetSaveMoneyRecordPO

/**
 * TargetDao.markDeleted and deleteById change only zz_target, so a target's records are handled
 * separately here. getUnsyncedRecords pages over rows with syncStatus 0 whatever their deleted
 * flag; limit 50 with offset 0 gives the first 50 matches. insert fails on an existing primary
 * key, while insertReplace overwrites that row.
 */
@Dao
abstract class TargetSaveMoneyRecordDao {

    /**
     * 查询指定理财目标的所有未删除存钱记录
     *
     * @param targetId 理财目标ID
     * @return 返回存钱记录列表，如果全部被删除则返回空列表
     */
    @Query("SELECT * FROM zz_target_save_record WHERE targetId=:targetId AND deleted=0")
    abstract fun getRecordsByTargetId(targetId: Int): List<TargetSaveMoneyRecordPO>?

    /**
     * 分页查询未同步到云端的目标存钱记录
     * @return 未同步的目标存钱记录列表
     */
    @Query("SELECT * FROM zz_target_save_record WHERE syncStatus = 0 LIMIT :limit OFFSET :offset ")
    abstract fun getUnsyncedRecords(limit: Int, offset: Int): List<TargetSaveMoneyRecordPO>

    /**
     * 根据ID查询存钱记录
     *
     * @param id 存钱记录的ID
     * @return 返回对应的存钱记录实体，不存在时返回null
     */
    @Query("SELECT * FROM zz_target_save_record WHERE id=:id AND deleted=0")
    abstract fun getRecordById(id: String): TargetSaveMoneyRecordPO?

    /**
     * 插入或替换存钱记录
     *
     * @param record 要插入或替换的存钱记录实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(record: TargetSaveMoneyRecordPO)

    /**
     * 插入存钱记录
     *
     * @param record 要插入的存钱记录实体
     */
    @Insert
    abstract fun insert(record: TargetSaveMoneyRecordPO)

    /**
     * 更新存钱记录
     *
     * @param record 要更新的存钱记录实体
     */
    @Update
    abstract fun update(record: TargetSaveMoneyRecordPO)

    /** 标记指定理财目标的所有存钱记录为已删除（软删除） */
    @Query("UPDATE zz_target_save_record SET deleted = 1 WHERE targetId=:targetId")
    abstract fun markDeletedByTargetId(targetId: String)

    /**
     * 删除指定理财目标的所有存钱记录
     *
     * @param targetId 理财目标ID
     */
    @Query("DELETE FROM zz_target_save_record WHERE targetId=:targetId")
    abstract fun deleteByTargetId(targetId: String)

}
