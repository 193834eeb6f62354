/*
 * Manages savings plans in zz_plan, where markDeleted hides a plan and deleteById or deleteAll
 * remove rows outright. A plan counts as unfinished while planMoney is above currentMoney, and as
 * completed once currentMoney reaches or passes it. With planMoney 1000, a currentMoney of 999
 * lands in getUnfinishedPlans and a currentMoney of 1000 lands in getCompletedPlans.
 */
package app.bill.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.miririo.lib_repository.po.PlanPO

/**
 * getUnsyncedPlans pages over every row whose syncStatus is 0, including rows flagged deleted;
 * with limit 20 and offset 40 it returns the 41st to 60th matching rows. insert fails on an
 * existing primary key, while insertReplace overwrites that row.
 */
@Dao
abstract class PlanDao {
    /**
     * 查询所有未删除的计划
     *
     * @return 返回存钱计划列表，如果全部被删除则返回空列表
     */
    @Query("SELECT * FROM zz_plan WHERE deleted=0")
    abstract fun getActivePlans(): List<PlanPO>?

    /**
     * 查询未完成的存钱计划（计划金额 > 当前金额，按 updateTime 降序）
     */
    @Query("SELECT * FROM zz_plan WHERE planMoney>currentMoney AND deleted=0 ORDER BY updateTime DESC")
    abstract fun getUnfinishedPlans(): List<PlanPO>

    /**
     * 查询已完成的存钱计划
     *
     * @return 返回已完成的计划列表，按修改时间降序排列
     */
    @Query("SELECT * FROM zz_plan WHERE currentMoney>=planMoney AND deleted=0 ORDER BY updateTime DESC")
    abstract fun getCompletedPlans(): List<PlanPO>

    /**
     * 分页查询未同步到云端的存钱计划
     * @return 未同步的存钱计划列表
     */
    @Query("SELECT * FROM zz_plan WHERE syncStatus = 0 LIMIT :limit OFFSET :offset ")
    abstract fun getUnsyncedPlans(limit: Int, offset: Int): List<PlanPO>

    /**
     * 根据ID查询存钱计划
     *
     * @param id 存钱计划的ID
     * @return 返回对应的存钱计划实体，不存在时返回null
     */
    @Query("SELECT * FROM zz_plan WHERE id=:id AND deleted=0")
    abstract fun getPlanById(id: String): PlanPO?

    /**
     * 插入或替换存钱计划
     *
     * @param plan 要插入或替换的存钱计划实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(plan: PlanPO)

    /**
     * 插入存钱计划
     *
     * @param plan 要插入的存钱计划实体
     */
    @Insert
    abstract fun insert(plan: PlanPO)

    /**
     * 更新存钱计划
     *
     * @param plan 要更新的存钱计划实体
     */
    @Update
    abstract fun update(plan: PlanPO)

    /** 标记删除（软删除） */
    @Query("UPDATE zz_plan SET deleted = 1 WHERE id = :id")
    abstract fun markDeleted(id: String)

    /**
     * 删除所有存钱计划记录
     */
    @Query("DELETE FROM zz_plan")
    abstract fun deleteAll()
    
    /**
     * 根据ID物理删除存钱计划
     *
     * @param id 要删除的计划ID
     */
    @Query("DELETE FROM zz_plan WHERE id=:id")
    abstract fun deleteById(id: String)

}
