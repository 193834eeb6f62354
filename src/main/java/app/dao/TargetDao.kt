package app.dao

import com.miririo.lib_repository.po.TargetPO
import entity.SavingPlan
import vo.TargetVO

/**
 * The current user's saving targets (TargetServiceImpl).
 */
interface TargetDao {
    suspend fun getCurrentTargetPO(): TargetPO?
    suspend fun getAllNoSyncTarget(page: Int): List<SavingPlan>?
    suspend fun updateTargetMoney(id: String, money: Long): TargetPO?
    suspend fun setTargetSyncComplete(id: String)
    suspend fun getAllTarget(): List<TargetPO>?
    suspend fun getCurrentTargetVO(): TargetVO?
    suspend fun getMissingTargets(serverIds: List<String>): List<SavingPlan>?
    suspend fun syncInsertOrUpdateTarget(source: TargetPO): TargetPO?
    suspend fun deleteTarget(id: String)
    suspend fun getTargetPO(id: String?): TargetPO?
    suspend fun forceDeleteTarget(id: String)
    suspend fun insertOrUpdateTargetPO(source: TargetPO): TargetPO?
    suspend fun setTargetDone(id: String, status: Int)
}
