/*
 * Exposes each SyncApi call as a suspend method on a process-wide singleton, delegating straight
 * to a Retrofit service built on first use. Callers get getInstance(), then pass a request map;
 * every method returns the nullable BaseResult from the interface unchanged.
 */
package app.sync

import com.miririo.mod_base.http.RetrofitUtils

class SyncService2 {


    /**
     * lazy defaults to synchronized mode, so concurrent first calls create the service only once.
     */
    val service: SyncApi by lazy {
        RetrofitUtils.getServiceCoroutine(SyncApi::class.java)
    }

    // ---- 流水 Bill ----
    suspend fun syncBillToServer(map: HashMap<String, Any>) = service.syncBillToServer(map)
    suspend fun syncBillToApp(map: HashMap<String, Any>) = service.syncBillToApp(map)

    // ---- 分类 BillCategory ----
    suspend fun syncBillCategoryToServer(map: HashMap<String, Any>) = service.syncBillCategoryToServer(map)
    suspend fun syncBillCategoryToApp(map: HashMap<String, Any>) = service.syncBillCategoryToApp(map)

    // ---- 账户 BillAccount ----
    suspend fun syncBillAccountToServer(map: HashMap<String, Any>) = service.syncBillAccountToServer(map)
    suspend fun syncBillAccountToApp(map: HashMap<String, Any>) = service.syncBillAccountToApp(map)

    // ---- 目标 Target ----
    suspend fun syncTargetToServer(map: HashMap<String, Any>) = service.syncTargetToServer(map)
    suspend fun syncTargetToApp(map: HashMap<String, Any>) = service.syncTargetToApp(map)
    suspend fun syncTargetBatchSaveMoney(map: HashMap<String, Any>) = service.syncTargetBatchSaveMoney(map)

    // ---- 计划 Plan ----
    suspend fun syncPlanToServer(map: HashMap<String, Any>) = service.syncPlanToServer(map)
    suspend fun syncPlanToApp(map: HashMap<String, Any>) = service.syncPlanToApp(map)
    suspend fun syncPlanBatchSaveMoney(map: HashMap<String, Any>) = service.syncPlanBatchSaveMoney(map)

    // ---- 账本 Ledger ----
    suspend fun syncLedgerToServer(map: HashMap<String, Any>) = service.syncLedgerToServer(map)
    suspend fun syncLedgerToApp(map: HashMap<String, Any>) = service.syncLedgerToApp(map)

    companion object {
        // @Volatile lets the unlocked first read in getInstance see a fully published instance
        // written by another thread.
        @Volatile
        private var instance: SyncService2? = null

        fun getInstance(): SyncService2 {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                instance ?: SyncService2().also { instance = it }
            }
        }
    }
}
