package app.sync

import app.bill4.CategoryRecord
import bean.BaseListBean
import com.miririo.mod_main.bean.AccountResultBean
import com.miririo.mod_main.bean.BookSyncToAppBean
import com.miririo.mod_main.bean.SyncBillToAppBean
import com.miririo.mod_main.bean.SyncPlanToAppBean
import com.miririo.mod_main.bean.SyncTargetToAppBean
import kq.a_2
import kq.o_2

/**
 * 增量同步 API 接口定义
 */
interface SyncApi {

    // ---- 流水 Bill ----
    @o_2(SyncEndpoints.billToServer)
    suspend fun syncBillToServer(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @o_2(SyncEndpoints.billToApp)
    suspend fun syncBillToApp(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<SyncBillToAppBean>>?

    // ---- 分类 BillCategory ----
    @o_2(SyncEndpoints.billCategoryToServer)
    suspend fun syncBillCategoryToServer(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @o_2(SyncEndpoints.billCategoryToApp)
    suspend fun syncBillCategoryToApp(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<CategoryRecord>>?

    // ---- 账户 BillAccount ----
    @o_2(SyncEndpoints.billAccountToServer)
    suspend fun syncBillAccountToServer(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @o_2(SyncEndpoints.billAccountToApp)
    suspend fun syncBillAccountToApp(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<AccountResultBean>>?

    // ---- 目标 Target ----
    @o_2(SyncEndpoints.targetToServer)
    suspend fun syncTargetToServer(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @o_2(SyncEndpoints.targetToApp)
    suspend fun syncTargetToApp(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<SyncTargetToAppBean>>?

    @o_2(SyncEndpoints.targetBatchSaveMoney)
    suspend fun syncTargetBatchSaveMoney(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    // ---- 计划 Plan ----
    @o_2(SyncEndpoints.planToServer)
    suspend fun syncPlanToServer(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @o_2(SyncEndpoints.planToApp)
    suspend fun syncPlanToApp(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<SyncPlanToAppBean>>?

    @o_2(SyncEndpoints.planBatchSaveMoney)
    suspend fun syncPlanBatchSaveMoney(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    // ---- 账本 Ledger ----
    @o_2(SyncEndpoints.ledgerToServer)
    suspend fun syncLedgerToServer(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @o_2(SyncEndpoints.ledgerToApp)
    suspend fun syncLedgerToApp(@a_2 map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<BookSyncToAppBean>>?
}
