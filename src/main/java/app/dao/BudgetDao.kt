package app.dao

import com.miririo.lib_repository.po.BudgetPO
import com.miririo.lib_repository.po.TargetPO

/**
 * Sync bookkeeping of budgets and targets (SyncServiceImpl): the last sync times and the writes
 * that sync makes.
 */
interface BudgetDao {
    suspend fun insertTarget(targetPO: TargetPO): TargetPO?
    suspend fun getBudgetSyncTime(): Long
    suspend fun getTargetSyncTime(): Long
    suspend fun saveBudgetSyncTime(syncTime: Long)
    suspend fun saveTargetSyncTime(syncTime: Long)
    suspend fun getLocalBudgetTime(): Long
    suspend fun getRemoteBudgetTime(): Long
    suspend fun getDeletedBudgetTime(): Long
    suspend fun setBudgetUpdateTime(syncTime: Long)
    suspend fun setBudgetDeleteTime(syncTime: Long)
    suspend fun updateBudget(budgetPO: BudgetPO): BudgetPO?
    suspend fun saveBudgetTimestamp(syncTime: Long)
    suspend fun copyGuestDataToCurrentUser(): Boolean
}
