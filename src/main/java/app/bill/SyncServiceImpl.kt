/*
 * Implements BudgetDao by reconciling incoming target and monthly budget records with the current
 * user's local database, and by storing and reading last-sync timestamps keyed by a type number in
 * the sync table. Every method looks up the current user's repository at call time and runs its
 * database work through withContext on that repository's scope. The two reconciling methods return
 * null once the incoming record has been stored, or a local record when the local copy takes
 * precedence. Each timestamp setter upserts one SyncPO row per type, and the matching getter reads
 * it back, returning 0 when absent.
 */
package app.bill

import app.common.AppUtils
import app.dao.BudgetDao
import app.di.RepositoryManager
import com.miririo.lib_repository.po.BudgetPO
import com.miririo.lib_repository.po.SyncPO
import com.miririo.lib_repository.po.TargetPO
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SyncServiceImpl : BudgetDao {
    /**
     * Compares the incoming target only with the first active local target. It returns null
     * whenever the incoming record was written. It returns a local target only when that target is
     * unsynced, not older, and holds more money. Ties on updateTime go to the local branch.
     */
    override suspend fun insertTarget(targetPO: TargetPO): TargetPO? {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        return withContext(localRepository.getScope()) {
            val dao = localRepository.getDatabase().targetDao()
            val localTarget = dao.getFirstActiveTarget()
            if (localTarget == null) {
                dao.insert(targetPO)
                null
            } else {
                // A different id means the local set is replaced outright: deleteAll clears every
                // target row before the incoming one is inserted.
                if (localTarget.id != targetPO.id) {
                    dao.deleteAll()
                    dao.insert(targetPO)
                    null
                } else if (localTarget.syncStatus == 0) {
                    if (localTarget.updateTime < targetPO.updateTime) {
                        dao.update(targetPO)
                        null
                    } else {
                        // Example: local currentMoney 150 and incoming 100 returns the local
                        // object with currentMoney 50. That change is made on the returned object
                        // only, with no dao write in this branch.
                        if (localTarget.currentMoney > targetPO.currentMoney) {
                            localTarget.currentMoney -= (targetPO.currentMoney)
                            localTarget
                        } else {
                            null
                        }
                    }
                } else {
                    // A local target already marked synced is simply overwritten by the incoming
                    // one.
                    dao.update(targetPO)
                    null
                }
            }
        }
    }

    /**
     * Reads the row of type 2, the type that saveBudgetSyncTime writes. A missing row yields 0L,
     * so callers see no prior sync.
     */
    override suspend fun getBudgetSyncTime(): Long {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        return withContext(localRepository.getScope()) {
            // 类型 2：小目标同步时间
            localRepository.getDatabase().syncDao()
                .getSyncByType(2)?.lastSyncTime ?: 0L
        }
    }

    /**
     * Reads type 5, the type that saveTargetSyncTime writes.
     */
    override suspend fun getTargetSyncTime(): Long {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        return withContext(localRepository.getScope()) {
            // 类型 5：账单同步时间
            localRepository.getDatabase().syncDao()
                .getSyncByType(5)?.lastSyncTime ?: 0L
        }
    }

    /**
     * Upsert: the first call for type 2 inserts a row, and later calls update that same row's
     * lastSyncTime.
     */
    override suspend fun saveBudgetSyncTime(syncTime: Long) {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        withContext(localRepository.getScope()) {
            val syncPOByType = localRepository.getDatabase().syncDao()
                .getSyncByType(2)
            if (syncPOByType == null) {
                localRepository.getDatabase().syncDao().insert(SyncPO().apply {
                    lastSyncTime = syncTime
                    type = 2
                    // The random id is only the row key. Lookups go by type, so every later call
                    // finds this row instead of adding another.
                    id = AppUtils.randomId()
                })
            } else {
                syncPOByType.lastSyncTime = syncTime
                localRepository.getDatabase().syncDao().update(syncPOByType)
            }
        }
    }

    override suspend fun saveTargetSyncTime(syncTime: Long) {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        withContext(localRepository.getScope()) {
            val syncPOByType = localRepository.getDatabase().syncDao()
                .getSyncByType(5)
            if (syncPOByType == null) {
                localRepository.getDatabase().syncDao().insert(SyncPO().apply {
                    lastSyncTime = syncTime
                    type = 5
                    id = AppUtils.randomId()
                })
            } else {
                syncPOByType.lastSyncTime = syncTime
                localRepository.getDatabase().syncDao().update(syncPOByType)
            }
        }
    }

    /**
     * Reads type 6, the type written by setBudgetDeleteTime.
     */
    override suspend fun getLocalBudgetTime(): Long {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        return withContext(localRepository.getScope()) {
            // 类型 6：账本同步时间
            localRepository.getDatabase().syncDao()
                .getSyncByType(6)?.lastSyncTime ?: 0L
        }
    }

    /**
     * Reads type 4, the type written by saveBudgetTimestamp.
     */
    override suspend fun getRemoteBudgetTime(): Long {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        return withContext(localRepository.getScope()) {
            // 类型 4：计划同步时间
            localRepository.getDatabase().syncDao()
                .getSyncByType(4)?.lastSyncTime ?: 0L
        }
    }

    /**
     * Reads type 7, the type written by setBudgetUpdateTime.
     */
    override suspend fun getDeletedBudgetTime(): Long {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        return withContext(localRepository.getScope()) {
            // 类型 7：资产同步时间
            localRepository.getDatabase().syncDao()
                .getSyncByType(7)?.lastSyncTime ?: 0L
        }
    }

    /**
     * Writes type 7, which getDeletedBudgetTime reads back.
     */
    override suspend fun setBudgetUpdateTime(syncTime: Long) {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        withContext(localRepository.getScope()) {
            val syncPOByType =
                localRepository.getDatabase().syncDao()
                    .getSyncByType(7)
            if (syncPOByType == null) {
                localRepository.getDatabase().syncDao().insert(SyncPO().apply {
                    lastSyncTime = syncTime
                    type = 7
                    id = AppUtils.randomId()
                })
            } else {
                syncPOByType.lastSyncTime = syncTime
                localRepository.getDatabase().syncDao().update(syncPOByType)
            }
        }
    }

    /**
     * Writes type 6, which getLocalBudgetTime reads back.
     */
    override suspend fun setBudgetDeleteTime(syncTime: Long) {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        withContext(localRepository.getScope()) {
            val syncPOByType =
                localRepository.getDatabase().syncDao()
                    .getSyncByType(6)
            if (syncPOByType == null) {
                localRepository.getDatabase().syncDao().insert(SyncPO().apply {
                    lastSyncTime = syncTime
                    type = 6
                    id = AppUtils.randomId()
                })
            } else {
                syncPOByType.lastSyncTime = syncTime
                localRepository.getDatabase().syncDao().update(syncPOByType)
            }
        }
    }

    /**
     * Same decision order as insertTarget, applied to budgets. The returned value is non-null only
     * when the local record is unsynced and its updateTime is equal or newer. Example: local 200
     * and incoming 200 returns the local budget unchanged.
     */
    override suspend fun updateBudget(budgetPO: BudgetPO): BudgetPO? {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        return withContext(localRepository.getScope()) {
            val dao = localRepository.getDatabase().budgetDao()
            // The local record compared is always the one for the current month, found through
            // getCurrentMonth, whatever period the incoming budget carries.
            val localBudget = dao.getBudgetByMonth(getCurrentMonth())
            if (localBudget == null) {
                // 本地无记录，直接插入
                if (budgetPO.id.isEmpty()) {
                    budgetPO.id = AppUtils.randomId()
                }
                dao.insertOrReplaceBudget(budgetPO)
                null
            } else {
                // 本地存在预算记录
                if (localBudget.id != budgetPO.id) {
                    // ID 不同，删除旧本地记录
                    dao.deleteBudgetById(localBudget.id)
                    // The old local record has already been removed by its own id, so the incoming
                    // budget, given an id if blank, takes its place.
                    if (budgetPO.id.isEmpty()) {
                        budgetPO.id = AppUtils.randomId()
                    }
                    dao.insertOrReplaceBudget(budgetPO)
                    null
                } else if (localBudget.syncStatus == 0) {
                    // 本地记录未同步
                    if (localBudget.updateTime < budgetPO.updateTime) {
                        // 传入的版本更新，使用传入数据
                        dao.updateBudget(budgetPO)
                        null
                    } else {
                        // 本地版本较新，返回本地数据
                        localBudget
                    }
                } else {
                    // 本地记录已同步，直接使用传入数据更新
                    dao.updateBudget(budgetPO)
                    null
                }
            }
        }
    }

    /**
     * Writes type 4, which getRemoteBudgetTime reads back.
     */
    override suspend fun saveBudgetTimestamp(syncTime: Long) {
        val localRepository = RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()
        withContext(localRepository.getScope()) {
            val syncPOByType = localRepository.getDatabase().syncDao()
                .getSyncByType(4)
            if (syncPOByType == null) {
                localRepository.getDatabase().syncDao().insert(SyncPO().apply {
                    lastSyncTime = syncTime
                    type = 4
                    id = AppUtils.randomId()
                })
            } else {
                syncPOByType.lastSyncTime = syncTime
                localRepository.getDatabase().syncDao().update(syncPOByType)
            }
        }
    }

    /**
     * Copies categories, bills, the first active target, the current month's budget and active
     * plans from the repository of user id 0 into the current user's repository. Null query
     * results just skip that step.
     */
    override suspend fun copyGuestDataToCurrentUser(): Boolean {
        // User id 0 is the source repository, and the current user is the destination.
        val localUserId = 0L
        val localUserRepository = RepositoryManager.FACTORY.getOrCreate().getUserRepository(localUserId)
        val remoteUserRepository =
            RepositoryManager.FACTORY.getOrCreate().getCurrentUserRepository()

        // All reads from the source and writes to the destination run inside the destination
        // repository's scope.
        return withContext(remoteUserRepository.getScope()) {
            // ========== 1. 迁移分类 =========
            localUserRepository.getDatabase().categoryDao().getAllCategories()?.forEach { category ->
                remoteUserRepository.getDatabase().categoryDao().insert(category)
            }
            // ========== 2. 迁移账单 =========
            localUserRepository.getDatabase().billDao().getAllBills()?.forEach { bill ->
                bill.userId = RepositoryManager.FACTORY
                    .getOrCreate().getCurrentUserRepository()
                    .getSourceProvider()
                    .getUserProvider().getUserInfo().user_id
                // Before each insert, the bill's userId is replaced with the current user's
                // user_id. That id is looked up again for every bill.
                remoteUserRepository.getDatabase().billDao().insertBill(bill)
            }
            // ========== 3. 迁移小目标 =========
            localUserRepository.getDatabase().targetDao().getFirstActiveTarget()?.let { target ->
                remoteUserRepository.getDatabase().targetDao().insertReplace(target)
            }
            // ========== 4. 迁移月度预算 =========
            localUserRepository.getDatabase().budgetDao().getBudgetByMonth(getCurrentMonth())?.let { currentBudget ->
                remoteUserRepository.getDatabase().budgetDao().insertOrReplaceBudget(currentBudget)
            }
            // ========== 5. 迁移计划 =========
            localUserRepository.getDatabase().planDao().getActivePlans()?.forEach { plan ->
                remoteUserRepository.getDatabase().planDao().insert(plan)
            }
            // Reaching the end yields true. Failures inside the block are not caught here, so they
            // propagate to the caller instead of producing false.
            true
        }
    }


    /**
     * Get current month in yyyy-MM format.
     */
    fun getCurrentMonth(): String {
        // Uses the device clock and default time zone, so the month key changes at local midnight
        // on the first of the month.
        val date = Date(System.currentTimeMillis())
        // A new formatter on each call gives concurrent callers no shared SimpleDateFormat state.
        // The pattern yields a four-digit year, a dash and a two-digit month.
        val dateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        return dateFormat.format(date)
    }
}
