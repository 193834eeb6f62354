/*
 * Keeps the savings records of each plan in zz_plan_save_record, linked to the plan by planId.
 * Reads by plan or by id skip rows flagged deleted. The two bulk methods act on every record of
 * one plan at once, either flagging or removing them.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.PlanSaveMoneyRecordPO

/**
 * PlanDao.markDeleted and deleteById touch only zz_plan, so a plan's records are flagged or
 * removed separately here by markDeletedByPlanId or deleteByPlanId. getUnsyncedRecords filters
 * only on syncStatus 0, so flagged rows still come back in its pages.
 */
@Dao
abstract class PlanSaveMoneyRecordDao {
    /**
     * 查询指定计划的所有未删除存钱记录
     *
     * @param planId 计划ID
     * @return 返回存钱记录列表，如果全部被删除则返回空列表
     */
    @Query("SELECT * FROM zz_plan_save_record WHERE planId=:planId AND deleted=0")
    abstract fun getRecordsByPlanId(planId: String): List<PlanSaveMoneyRecordPO>?

    /**
     * 分页查询未同步到云端的计划存钱记录
     * @return 未同步的计划存钱记录列表
     */
    @Query("SELECT * FROM zz_plan_save_record WHERE syncStatus = 0 LIMIT :limit OFFSET :offset ")
    abstract fun getUnsyncedRecords(limit: Int, offset: Int): List<PlanSaveMoneyRecordPO>

    /**
     * 根据ID查询存钱记录
     *
     * @param id 存钱记录的ID
     * @return 返回对应的存钱记录实体，不存在时返回null
     */
    @Query("SELECT * FROM zz_plan_save_record WHERE id=:id AND deleted=0")
    abstract fun getRecordById(id: String): PlanSaveMoneyRecordPO?

    /**
     * 插入或替换存钱记录
     *
     * @param record 要插入或替换的存钱记录实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(record: PlanSaveMoneyRecordPO)

    /**
     * 插入存钱记录
     *
     * @param record 要插入的存钱记录实体
     */
    @Insert
    abstract fun insert(record: PlanSaveMoneyRecordPO)

    /**
     * 更新存钱记录
     *
     * @param record 要更新的存钱记录实体
     */
    @Update
    abstract fun update(record: PlanSaveMoneyRecordPO)

    /** 标记指定计划的所有存钱记录为已删除（软删除） */
    @Query("UPDATE zz_plan_save_record SET deleted = 1 WHERE planId=:planId")
    abstract fun markDeletedByPlanId(planId: String)

    /**
     * 删除指定计划的所有存钱记录
     *
     * @param planId 计划ID
     */
    @Query("DELETE FROM zz_plan_save_record WHERE planId=:planId")
    abstract fun deleteByPlanId(planId: String)
}
