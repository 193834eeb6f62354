package app.sync

import app.bill4.CategoryRecord
import bean.BaseListBean
import com.miririo.mod_main.bean.AccountResultBean
import com.miririo.mod_main.bean.BookSyncToAppBean
import com.miririo.mod_main.bean.SyncBillToAppBean
import com.miririo.mod_main.bean.SyncPlanToAppBean
import com.miririo.mod_main.bean.SyncTargetToAppBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 增量同步 API 接口定义
 */
interface SyncApi {

    // ---- 流水 Bill ----
    @POST(SyncEndpoints.billToServer)
    suspend fun syncBillToServer(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @POST(SyncEndpoints.billToApp)
    suspend fun syncBillToApp(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<SyncBillToAppBean>>?

    // ---- 分类 BillCategory ----
    @POST(SyncEndpoints.billCategoryToServer)
    suspend fun syncBillCategoryToServer(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @POST(SyncEndpoints.billCategoryToApp)
    suspend fun syncBillCategoryToApp(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<CategoryRecord>>?

    // ---- 账户 BillAccount ----
    @POST(SyncEndpoints.billAccountToServer)
    suspend fun syncBillAccountToServer(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @POST(SyncEndpoints.billAccountToApp)
    suspend fun syncBillAccountToApp(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<AccountResultBean>>?

    // ---- 目标 Target ----
    @POST(SyncEndpoints.targetToServer)
    suspend fun syncTargetToServer(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @POST(SyncEndpoints.targetToApp)
    suspend fun syncTargetToApp(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<SyncTargetToAppBean>>?

    @POST(SyncEndpoints.targetBatchSaveMoney)
    suspend fun syncTargetBatchSaveMoney(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    // ---- 计划 Plan ----
    @POST(SyncEndpoints.planToServer)
    suspend fun syncPlanToServer(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @POST(SyncEndpoints.planToApp)
    suspend fun syncPlanToApp(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<SyncPlanToAppBean>>?

    @POST(SyncEndpoints.planBatchSaveMoney)
    suspend fun syncPlanBatchSaveMoney(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    // ---- 账本 Ledger ----
    @POST(SyncEndpoints.ledgerToServer)
    suspend fun syncLedgerToServer(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<Any>?

    @POST(SyncEndpoints.ledgerToApp)
    suspend fun syncLedgerToApp(@Body map: HashMap<String, Any>): com.miririo.mod_base.http.BaseResult<BaseListBean<BookSyncToAppBean>>?
}
