package app.dao

import com.miririo.lib_repository.po.PlanSaveMoneyRecordPO
import entity.SaveLog

/**
 * The save records of saving plans (PlanSaveRecordServiceImpl).
 */
interface PlanSaveMoneyDao {
    suspend fun setPlanSaveRecordPO(recordPO: PlanSaveMoneyRecordPO): PlanSaveMoneyRecordPO?
    suspend fun deletePlanSaveRecord(planId: String)
    suspend fun forceDeletePlanSaveRecord(planId: String)
    suspend fun setPlanSaveRecordSyncComplete(id: String)
    suspend fun getAllNoSyncPlanRecord(page: Int): List<SaveLog>?
}
