package app.dao

import com.miririo.lib_repository.po.PlanPO
import entity.SavingGoal

/**
 * The current user's saving plans (PlanServiceImpl).
 */
interface PlanDao {
    suspend fun getDoingPlanVO(): MutableList<PlanPO>
    suspend fun getDonePlanPO(): MutableList<PlanPO>
    suspend fun setPlanSyncComplete(id: String)
    suspend fun insertOrUpdatePlanPO(source: PlanPO): PlanPO?
    suspend fun syncInsertOrUpdatePlan(source: PlanPO): PlanPO?
    suspend fun deletePlan(id: String)
    suspend fun getPlanPO(id: String?): PlanPO?
    suspend fun getMissingPlans(serverIds: List<String>): MutableList<SavingGoal>
    suspend fun getAllNoSyncPlan(page: Int): MutableList<SavingGoal>
    suspend fun updatePlanMoney(id: String, money: Long): PlanPO?
    suspend fun forceDeletePlan(id: String)
}
