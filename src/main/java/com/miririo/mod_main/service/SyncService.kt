/*
 * Runs a one-time, two-way sync for the logged-in user on a background coroutine scope whenever
 * the service is started, unless a sync is already running or the last one started under three
 * seconds ago. The sync first pulls books, categories and capital accounts into the local
 * repositories. It then pages through server bills, plans and targets, writing each one locally
 * and collecting their server ids, and uploads local records whose ids were not collected in
 * batches of 50. Next it pushes unsynced plan and target save records and marks the user as
 * synced, so later starts skip the work. Downloads must come before uploads, because each
 * missing-record query depends on the id list the download builds.
 */
package com.miririo.mod_main.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import api.ApiClient
import event.EventBus as EventDispatcher
import app.bill4.CategoryRecord
import com.google.gson.Gson
import com.miririo.lib_repository.po.BookPO
import com.miririo.lib_repository.po.CapitalPO
import com.miririo.lib_repository.po.CategoryPO
import app.dao.BillRepository
import app.dao.BookRepository
import app.dao.BudgetDao
import app.dao.CategoryDao
import app.dao.PlanDao
import app.dao.PlanSaveMoneyDao
import app.dao.TargetDao
import app.service.TargetSaveRecordService as TargetSaveMoneyDao
import app.category3.ApiService as ComponentHolder
import entity.BillRecord
import entity.SaveLog
import entity.SavingGoal
import entity.SavingPlan
import event.RefreshEvent
import app.ledger.EntityFactory
import http.user.UserRequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.category3.CategoryData as RepositoryModule
import app.user.session.UserSessionManager
import app.sync.SyncService2

class SyncService : Service() {

    /**
     * Process-wide state shared by every start of this service; onStartCommand reads both fields
     * to decide whether to launch doSync.
     */
    companion object {
        //是否正在执行同步操作。
        @Volatile
        var isSyncing = false

        //上次执行同步操作的时间戳。
        var lastSyncStartTime = 0L
        
        //两次同步之间的最小时间间隔（3秒）。
        const val SYNC_INTERVAL_MS = 3000L
        
        const val TAG = "SyncService"
    }

    /**
     * A SupervisorJob means a failing child coroutine does not cancel the scope, so later starts
     * can still launch work; onDestroy cancels this job and with it any running sync.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * The getter is renamed so the property's generated getter does not clash on the JVM with the
     * explicit getTargetApi() function below; the client is only built on first use.
     */
    @get:JvmName("targetApiLazy")
    private val targetApi: ApiClient by lazy { StoreInstanceProvider() }

    /**
     * Renamed for the same clash with getHttpApi(); lazily created on the first request.
     */
    @get:JvmName("httpApiLazy")
    private val httpApi: SyncService2 by lazy { ServiceInstanceProvider() }


    /**
     * Each getter looks up ComponentHolder.instance on every call rather than caching the dao;
     * this one supplies the stored sync timestamps read by doTargetSync and doPlanSync.
     */
    private fun getSyncMetaDao(): BudgetDao = ComponentHolder.instance.budgetDao
    
    private fun getPlanSaveMoneyDao(): PlanSaveMoneyDao = ComponentHolder.instance.planSaveMoneyDao

    private fun getTargetRecordDao(): TargetSaveMoneyDao = ComponentHolder.instance.targetSaveMoneyDao


    private fun getBillDao(): BillRepository = ComponentHolder.instance.billRepository

    private fun getBookDao(): BookRepository = ComponentHolder.instance.bookRepository

    private fun getCategoryDao(): CategoryDao = ComponentHolder.instance.categoryDao

    private fun getPlanDao(): PlanDao = ComponentHolder.instance.planDao

    private fun getTargetDao(): TargetDao = ComponentHolder.instance.targetDao

    private fun getHttpApi(): SyncService2 = httpApi

    private fun getTargetApi(): ApiClient = targetApi

    /**
     * Launches the block on the IO scope and discards any failure through runCatching, so the
     * caller never sees an exception or a result.
     */
    private fun runWithCoroutine(
        block: suspend () -> Unit
    ) {
        scope.launch { runCatching { block() } }
    }

    /**
     * Binding is not supported; the service is only driven through startService and
     * onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Every path returns START_STICKY, including the two early exits, so the system may recreate
     * the service after killing it. Example: a start at 10000 ms syncs; a start at 12000 ms is
     * dropped (2000 < 3000); a start at 13500 ms runs again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
  
        val now = System.currentTimeMillis()
        
        // isSyncing is set inside the launched coroutine, so this only blocks starts that arrive
        // once a previous sync's coroutine has begun.
        if (isSyncing) {
            return START_STICKY
        }
        
        if (now - lastSyncStartTime < SYNC_INTERVAL_MS) {
            return START_STICKY
        }
        
        // The time is recorded before the sync runs, so the 3-second interval counts from the
        // start of the last sync, not its end.
        lastSyncStartTime = now
        
        doSync()
        return START_STICKY
    }

    private fun doSync() {

        scope.launch {
            try {

                // Setting the flag here and clearing it in finally means it is reset on every
                // exit: the logged-out return, a thrown exception or a normal finish.
                isSyncing = true
                
                // A logged-out user ends the coroutine at once; the finally block still clears
                // isSyncing.
                if (!UserSessionManager.isLoggedIn()) {
                    return@launch
                }
                
                val currentUserId = UserSessionManager.getCurrentUser().user_id
            
                // User ids of zero or below never trigger a sync.
                if (currentUserId > 0) {
                    // The flag is stored per user id; doOneTimeSyncToServer sets it only as its
                    // last step, so a sync that fails part-way leaves it unset and the whole
                    // sequence runs again on the next start.
                    val isLocalDataSynced = UserSessionManager.getUserSettings().isDataSynced(currentUserId)

                    if (!isLocalDataSynced) {
                        // Errors from the sync are printed and swallowed here so they never escape
                        // the coroutine.
                        try {
                          doOneTimeSyncToServer()
                        } catch (e: Exception) {

                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {

                e.printStackTrace()
            } finally {

                isSyncing = false
            }
        }
    }
    /**
     * 执行一次性同步任务
     * 与服务端进行交互，上传本地未同步的数据到服务端
     */
    private suspend fun doOneTimeSyncToServer() {
        // 1. 同步服务端数据到本地
        syncBookToApp()
        // syncBookToApp, syncCategoryToApp and syncCapitalToApp each swallow their own exceptions,
        // so a failure in one does not stop the steps after it.
        syncCategoryToApp()
        syncCapitalToApp()
        
        // 2. 获取服务端完整数据并上传缺失的数据到服务端
        // 账单
        val serverBillIds = ArrayList<String>()
        // Pages from page 1, writing each server bill locally and adding its aid to serverBillIds;
        // this call rethrows errors, which skips every later step including markDataSynced.
        fetchAllBillIdsFromServer(1, serverBillIds)

        // Needs the id list fully built by the previous call, since the dao query uses it to
        // decide which local bills the server lacks.
        checkAndUploadMissingBills(serverBillIds)
        
        // 计划
        val serverPlanIds = ArrayList<String>()
        // Same download-then-upload pattern as bills, using the plan endpoints and dao.
        fetchAllPlanIdsFromServer(1, serverPlanIds)

        checkAndUploadMissingPlans(serverPlanIds)
        // Starts at page 1 of unsynced plan save records; the recursion moves on to later pages
        // only when a batch upload fails.
        syncPlanRecordListFromLocal(1)
        
        // 目标
        val serverTargetIds = ArrayList<String>()
        // Same pattern again for targets.
        fetchAllTargetIdsFromServer(1, serverTargetIds)

        checkAndUploadMissingTargets(serverTargetIds)
        syncTargetRecordListFromLocal(1)
        
        // 3. 标记用户已同步
        val userId = UserSessionManager.getCurrentUser().user_id
        // Reached only if every step above completed without throwing; afterwards doSync skips
        // this user on later starts.
        UserSessionManager.getUserSettings().markDataSynced(userId, true)
        
        // 4. 发送刷新事件
        EventDispatcher.post(RefreshEvent(1))
        // Codes 5 and 3 are the same values syncPlan and syncTarget post after refreshing plans
        // and targets.
        EventDispatcher.post(RefreshEvent(5))
        EventDispatcher.post(RefreshEvent(3))

    }

    /**
     * 确保始终有一个账本被选中
     */
    private suspend fun checkAndEnsureUsingBook() {
        // Looks only at the current user's books that are not flagged deleted.
        val currentUserId = UserSessionManager.getCurrentUser().user_id
        
        // 检查当前用户是否有账本被选中
        val books = getBookDao().getBooksByNewUser(false).filterNotNull()
            .filter { it.userId == currentUserId && it.deleted == 0 }
        
        // With no such books there is nothing to select, so the method returns without changes.
        if (books.isEmpty()) {
            // 当前用户没有账本
            return
        }
        
        // 检查是否有账本被选中
        val hasUsingBook = books.any { it.selected == 1 }
        
        // Only when no book has selected == 1 is the first book with level == 1 marked selected
        // and saved. Example: books with (level 2, selected 0) and (level 1, selected 0) end with
        // the second selected; if no book has level 1, nothing is selected.
        if (!hasUsingBook) {
            // 没有账本被选中，设置第一个主账本为选中
            val mainBook = books.firstOrNull { it.level == 1 }
            if (mainBook != null) {
                mainBook.selected = 1
                getBookDao().updateBook(mainBook)
            }
        }
    }
    
    /**
     * 检查服务端账单并上传缺失的账单
     */
    private suspend fun checkAndUploadMissingBills(serverBillIds: List<String>) {

        
        // 查询需要上传到服务端的账单
        val existingBills = getBillDao().getBillsMissingFromServer(serverBillIds)

        
        // An empty result means the server already has every local bill, so no request is made.
        if (existingBills.isEmpty()) {

            return
        }
        
        // 分批上传缺失的账单（每批50条）
        val chunks = existingBills.chunked(50)

        // Chunks upload one after another. Example: 120 missing bills go out as 50, 50 and 20.
        // synBillToServer rethrows, so a failed chunk stops the chunks after it.
        chunks.forEachIndexed { index, chunk ->

            synBillToServer(chunk)
        }
    }
    
    /**
     * 检查服务端计划并上传缺失的计划
     */
    private suspend fun checkAndUploadMissingPlans(serverPlanIds: List<String>) {

        
        // 查询需要上传到服务端的计划
        val existingPlans = getPlanDao().getMissingPlans(serverPlanIds)

        
        // No missing plans means no upload request.
        if (existingPlans.isEmpty()) {

            return
        }
        
        // 分批上传缺失的计划（每批50条）
        val chunks = existingPlans.chunked(50)

        // Sequential 50-record batches; a thrown error stops the remaining batches and propagates
        // to doOneTimeSyncToServer.
        chunks.forEachIndexed { index, chunk ->

            synPlanToServer(chunk)
        }
    }
    
    /**
     * 检查服务端目标并上传缺失的目标
     */
    private suspend fun checkAndUploadMissingTargets(serverTargetIds: List<String>) {

        
        // 查询需要上传到服务端的目标
        val existingTargets = getTargetDao().getMissingTargets(serverTargetIds).orEmpty()

        
        // A null dao result has already been turned into an empty list by orEmpty, so both cases
        // return here.
        if (existingTargets.isEmpty()) {

            return
        }
        
        // 分批上传缺失的目标（每批50条）
        val chunks = existingTargets.chunked(50)

        // Sequential 50-record batches, as for bills and plans.
        chunks.forEachIndexed { index, chunk ->

            synTargetToServer(chunk)
        }
    }
    
    /**
     * 从服务端分页获取账单ID列表（每页100条，递归直到拉取完所有数据）
     */
    private suspend fun fetchAllBillIdsFromServer(startPage: Int, serverBillIds: ArrayList<String>) {
        // Recurses once per page and shares one ArrayList across all levels, so the caller's list
        // holds every aid that was returned. Unlike syncTarget and syncPlan, sync_time is always
        // sent as 0.
        try {


            
            val params = hashMapOf<String, Any>(
                "page" to startPage,
                "perpage" to 100,
                "sync_time" to 0L
            )
            val fullParams = UserRequestParams.addUserParams(params)
            val result = getHttpApi().syncBillToApp(fullParams)
            
            // A null or unsuccessful response ends paging without an exception; the ids gathered
            // up to that page are what the upload step compares against.
            if (result != null && result.isSuccess()) {
                val list = result.data().items
                
                // An item's aid is added before its delete flag is checked, so deleted server
                // bills are also in the list passed to the missing-bill query. The category id
                // prefers item.categoryId, then item.localRes, treating empty and "0" as absent.
                // Example: categoryId "0" with localRes "7" gives "7"; both "0" gives "".
                list.forEach { item ->
                    serverBillIds.add(item.aid)

                    // 服务端分类转换为本地分类资源(localRes)
                    // 规则：首先看分类ID，如果为空则看本地分类，都为空/默认分类时取空
                    val categoryId = when {
                        // 首先看分类ID，不为0且不为空就用它
                        item.categoryId.isNotEmpty() && item.categoryId != "0" -> item.categoryId
                        // 然后看本地分类，不为0且不为空就用它
                        item.localRes.isNotEmpty() && item.localRes != "0" -> item.localRes
                        // 都为空，返回空
                        else -> ""
                    }

                    // A server user_id of 0 falls back to the logged-in user's id.
                    var userId = item.user_id
                    if (userId == 0L) {
                        userId = UserSessionManager.getCurrentUser().user_id
                    }
                    
                    val bill = EntityFactory.createBill(
                        userId,
                        item.type,
                        item.money,
                        item.book_id,
                        categoryId,
                        "",
                        item.ac_id,
                        0,
                        item.title,
                        item.bill_time
                    )
                    // 设置服务端返回的 aid（关键！）
                    bill.id = item.aid
                    // The factory's id is overwritten with the server aid so the local row matches
                    // the server record. syncStatus 2 is the value every record written from the
                    // server gets in this class.
                    bill.updateTime = item.update_time
                    bill.syncStatus = 2

                    // A deleted server bill removes the local row by aid instead of being stored.
                    if(item.`is_delete`() == 1){
                        getBillDao().deleteBillRecord(item.aid)
                    } else {
                        getBillDao().syncInsertOrUpdateBill(bill)
                    }
                    
                }
                
                // 当前页有数据则继续拉取下一页
                if (list.isNotEmpty()) {
                    // Paging stops at the first empty page. Example: 250 server bills take pages
                    // 1–3 (100, 100, 50) and then an empty page 4, so 4 requests in total.
                    fetchAllBillIdsFromServer(startPage + 1, serverBillIds)
                }
            }
        } catch (e: Exception) {

            // The catch only rethrows, so any failure reaches doOneTimeSyncToServer and aborts the
            // remaining sync.
            throw e
        }
    }
    
    /**
     * 从服务端分页获取计划ID列表（每页100条，递归直到拉取完所有数据）
     */
    private suspend fun fetchAllPlanIdsFromServer(startPage: Int, serverPlanIds: ArrayList<String>) {
        try {


            
            val params = hashMapOf<String, Any>(
                "page" to startPage,
                "perpage" to 100,
                "sync_time" to 0L
            )
            val fullParams = UserRequestParams.addUserParams(params)
            // Same paging as the bill fetch, using the plan endpoint and the same page size of
            // 100.
            val result = getHttpApi().syncPlanToApp(fullParams)
            
            if (result != null && result.isSuccess()) {
                val list = result.data().items
                
                list.forEach { item ->
                    serverPlanIds.add(item.aid)

                    
                    // The plan is built from the item's title, money fields and position, then
                    // given the server aid, update time and synced status.
                    val plan = EntityFactory.createPlan(
                        item.title,
                        item.plan_money,
                        item.save_money,
                        item.position
                    )
                    // 设置服务端返回的 aid（关键！）
                    plan.id = item.aid
                    plan.updateTime = item.update_time
                    plan.syncStatus = 2


                    // Deleted plans are force-deleted locally by aid; all other plans are inserted
                    // or updated.
                    if(item.`is_delete`() ==1){
                        getPlanDao().forceDeletePlan(item.aid)
                    } else {
                        getPlanDao().syncInsertOrUpdatePlan(plan)
                    }

                }
                
                // 当前页有数据则继续拉取下一页
                if (list.isNotEmpty()) {
                    // Recurses until a page comes back empty.
                    fetchAllPlanIdsFromServer(startPage + 1, serverPlanIds)
                }
            }
        } catch (e: Exception) {

            // Rethrown so plan download errors abort the one-time sync.
            throw e
        }
    }
    
    /**
     * 从服务端分页获取目标ID列表（每页100条，递归直到拉取完所有数据）
     */
    private suspend fun fetchAllTargetIdsFromServer(startPage: Int, serverTargetIds: ArrayList<String>) {
        try {


            
            val params = hashMapOf<String, Any>(
                "page" to startPage,
                "perpage" to 100,
                "sync_time" to 0L
            )
            val fullParams = UserRequestParams.addUserParams(params)
            // Same paging as the other fetches, on the target endpoint.
            val result = getHttpApi().syncTargetToApp(fullParams)
            
            if (result != null && result.isSuccess()) {
                val list = result.data().items
                
                list.forEach { item ->
                    serverTargetIds.add(item.aid)

                    
                    // The target is built from the item's days, money fields and status before the
                    // server aid, update time and sync status are applied.
                    val target = EntityFactory.createTarget(
                        item.days,
                        item.plan_money,
                        item.save_money,
                        item.status
                    )
                    // 设置服务端返回的 aid（关键！）
                    target.id = item.aid
                    target.updateTime = item.update_time
                    target.syncStatus = 2

                    // 目标已删除
                    if (item.`is_delete`() == 1) {
                        getTargetDao().forceDeleteTarget(item.aid)
                    } else {
                        getTargetDao().syncInsertOrUpdateTarget(target)
                    }
                }
                
                // 当前页有数据则继续拉取下一页
                if (list.isNotEmpty()) {
                    fetchAllTargetIdsFromServer(startPage + 1, serverTargetIds)

                }
            }
        } catch (e: Exception) {

            // Rethrown so target download errors abort the one-time sync.
            throw e
        }
    }

    /**
     * Starts an incremental target sync from page 1, using the time stored by the previous
     * successful run as sync_time.
     */
    private suspend fun doTargetSync(){
        val lastSyncTime = getSyncMetaDao().getBudgetSyncTime()
        syncTarget(1, lastSyncTime)
    }
    /**
     * Starts an incremental plan sync from page 1 with the stored remote time.
     */
    private suspend fun doPlanSync(){
        val lastSyncTime = getSyncMetaDao().getRemoteBudgetTime()
        syncPlan(1,lastSyncTime)
    }

    /**
     * Pages through targets changed since lastSyncTime. Of the fetched items, only those flagged
     * deleted change local data, through forceDeleteTarget.
     */
    private suspend fun syncTarget(int: Int, lastSyncTime: Long) {

        try {
            val params = hashMapOf<String, Any>()
            params["page"] = int
            params["perpage"] = 100
            params["sync_time"] = lastSyncTime
            // 使用 UserRequestParams 添加用户相关参数
            val fullParams = UserRequestParams.addUserParams(params)
            val result = getHttpApi().syncTargetToApp(fullParams)
            if (result != null && result.isSuccess()) {
                val list = result.data().items
                for (item in list){
                    val target = EntityFactory.createTarget(
                        item.days,
                        item.plan_money,
                        item.save_money,
                        item.status
                    )
                    target.id = item.aid

                    target.updateTime = item.update_time
                    target.syncStatus = 2
                    if(item.`is_delete`()   == 1){
                        //目标已删除
                        getTargetDao().forceDeleteTarget(item.aid)
                    }
                }
                // The first empty page ends the download; unsynced local targets are then uploaded
                // page by page before the new timestamp is saved.
                if(list.isNotEmpty()){
                    syncTarget(int+1,lastSyncTime)
                }else{
                    getNoSyncTargetListFromLocal(1)
                    val syncTimestamp = System.currentTimeMillis()
                    // The time is taken after the upload finishes, and saved only on this path.
                    getSyncMetaDao().saveBudgetSyncTime(syncTimestamp)
                    //刷新目标列表
                    EventDispatcher.post(RefreshEvent(3))
                }
            }
        }catch (e: Exception){

        }
    }
    /**
     * Same incremental paging as syncTarget, on the plan endpoint; only deleted items are acted on
     * locally.
     */
    private suspend fun syncPlan(int: Int, lastSyncTime: Long) {


        try {
            val params = hashMapOf<String, Any>()
            params["page"] = int
            params["perpage"] = 100
            params["sync_time"] = lastSyncTime
            // 使用 UserRequestParams 添加用户相关参数
            val fullParams = UserRequestParams.addUserParams(params)
            val result = getHttpApi().syncPlanToApp(fullParams)
            if (result != null && result.isSuccess()) {
                val list = result.data().items
                for (item in list){
                    val plan = EntityFactory.createPlan(
                        item.title,
                        item.plan_money,
                        item.save_money,
                        item.position
                    )
                    plan.id = item.aid
                    plan.updateTime = item.update_time
                    plan.syncStatus = 2
                    if(item.`is_delete`()   == 1){
                        //计划已删除
                        getPlanDao().forceDeletePlan(item.aid)
                    }
                }
                if(list.isNotEmpty()){
                    syncPlan(int+1,lastSyncTime)
                }else{
                    // After the last page, unsynced local plans are uploaded before the timestamp
                    // is saved.
                    getNoSyncPlanListFromLocal(1)
                    //保存同步时间戳
                    val syncTimestamp = System.currentTimeMillis()
                    // Saved only after the download and upload both finish; any exception skips
                    // this line.
                    getSyncMetaDao().saveBudgetTimestamp(syncTimestamp)
                    //刷新计划列表
                    EventDispatcher.post(RefreshEvent(5))
                }

            }

        }catch (e: Exception){

        }
    }

    /**
     * Moves to the next page after every batch, whatever the outcome, and stops at the first null
     * or empty page. An exception from synPlanToServer ends the recursion and propagates to the
     * caller.
     */
    private suspend  fun getNoSyncPlanListFromLocal(int: Int) {
        val savePlanList = getPlanDao().getAllNoSyncPlan(int)
        if(savePlanList.isNullOrEmpty()){
            return
        }else{
            //同步给服务端
            synPlanToServer(savePlanList)
            getNoSyncPlanListFromLocal(int+1)
        }
    }

    /**
     * Same page-by-page upload for unsynced targets.
     */
    private suspend  fun getNoSyncTargetListFromLocal(int: Int) {
        val savePlanList = getTargetDao().getAllNoSyncTarget(int)
        if(savePlanList.isNullOrEmpty()){
            return
        }else{
            //同步给服务端
            synTargetToServer(savePlanList)
            getNoSyncTargetListFromLocal(int+1)
        }
    }

    /**
     * Sends the target aid and amount through the target client and then deletes the target
     * locally without checking the response. If the request throws, the delete is skipped and the
     * error is swallowed.
     */
    private suspend fun targetSaveMoneyRemote(aid: String, saveMoney: Long) {
        try {
            val params = hashMapOf<String,Any>()
            params[""] = aid
            params["money"] = saveMoney
            getTargetApi().saveTargetMoney(UserRequestParams.addUserParams(params))
            getTargetDao().deleteTarget(aid)
        }catch (e: Exception){

        }
    }

    /**
     * 上传账单到服务端
     */
    private suspend  fun synBillToServer(savePlanList:List<BillRecord>) {
        // The whole batch is serialized by Gson into one JSON string under bill_data and sent in a
        // single request.
        try {
            val gs = Gson()
            val billData = gs.toJson(savePlanList)
            val param = hashMapOf<String,Any>()
            param["bill_data"] = billData
            
            val result = getHttpApi().syncBillToServer(UserRequestParams.addUserParams(param))

            // Only a successful response marks the bills synced, and only those with a non-null
            // aid; after a failure they stay unsynced and are picked up by a later run.
            if (result != null && result.isSuccess()) {
                savePlanList.forEach { billReq ->
                    billReq.aid?.let { getBillDao().markBillSynced(it) }
                }
            }
        }catch (e: Exception){
            // Rethrown so the caller's batch loop stops.
            throw e
        }
    }

    /**
     * Same batch upload for plans under plan_data; plans are marked complete only on success.
     */
    private suspend  fun synPlanToServer(savePlanList:List<SavingGoal>) {
        try {
            val gs = Gson()
            val planData = gs.toJson(savePlanList)
            val params = hashMapOf<String,Any>()
            params["plan_data"] = planData
            val result = getHttpApi().syncPlanToServer(UserRequestParams.addUserParams(params))
            
            // 删除已同步的计划记录
            if (result != null && result.isSuccess()) {
                savePlanList.forEach { planReq ->
                    planReq.aid?.let { getPlanDao().setPlanSyncComplete(it) }
                }
            }
        }catch (e: Exception){
            throw e
        }
    }

    /**
     * Same batch upload for targets; each target with an aid is marked complete only on a
     * successful response.
     */
    private suspend  fun synTargetToServer(savePlanList:List<SavingPlan>) {
        try {
            val gs = Gson()
            val targetData = gs.toJson(savePlanList)
            val params = hashMapOf<String,Any>()
            params["plan_data"] = targetData
            val result = getHttpApi().syncTargetToServer(UserRequestParams.addUserParams(params))
            
            // 删除已同步的目标记录
            if (result != null && result.isSuccess()) {
                savePlanList.forEach { targetReq ->
                    targetReq.aid?.let { getTargetDao().setTargetSyncComplete(it) }
                }
            }
        }catch (e: Exception){
            throw e
        }
    }


    /**
     * 同步格式并上传到服务端(计划记录)
     */
    private suspend fun synPlanRecordToServer(list: List<SaveLog>): Boolean {
        // Returns true only when the server reports success and the records have been marked
        // synced; a null or failed response returns false. Exceptions are rethrown.
        try {
            val gs = Gson()
            val planRecordData = gs.toJson(list)
            val params = hashMapOf<String,Any>()
            params["log_data"] = planRecordData
            
            val result = getHttpApi().syncPlanBatchSaveMoney(UserRequestParams.addUserParams(params))
            
            // 删除已同步的记录
            if (result != null && result.isSuccess()) {
                list.forEach { planReq ->
                    planReq.log_id?.let { getPlanSaveMoneyDao().setPlanSaveRecordSyncComplete(it) }
                }
                return true
            }
            
        }catch (e: Exception){
            throw e
        }
        return false
    }

    /**
     * Sends a single request with only the user parameters, with no paging.
     */
    private suspend fun syncBookToApp() {

        try {
            val params = hashMapOf<String, Any>()
            // 使用 UserRequestParams 添加用户相关参数
            val fullParams = UserRequestParams.addUserParams(params)
            val result = getHttpApi().syncLedgerToApp(fullParams)
            
            if (result != null && result.isSuccess()) {
                val list = result.data().items

                
                // Each server book is merged into the existing local row with the same id, or into
                // a new BookPO. Every listed field is overwritten, and deleted books are kept with
                // their delete flag rather than removed.
                list.forEach { item ->
                    // 先尝试获取已存在的账本
                    val existingBook = getBookDao().getBookById(item.book_id) ?: BookPO()
                    
                    // 更新字段
                    existingBook.id = item.book_id
                    existingBook.name = item.name
                    existingBook.deleted = item.`is_delete`()
                    existingBook.syncStatus = 2
                    existingBook.updateTime = item.update_time
                    existingBook.createTime = item.create_time
                    existingBook.parentId = item.parent_id
                    existingBook.userId = item.user_id
                    existingBook.image_id = item.image_id
                    existingBook.image_url = item.image_url
                    existingBook.border_id = item.border_id
                    existingBook.border_url = item.border_url
                    existingBook.level = item.level
                    existingBook.nickname = item.nickname
                    // Saved for every item, including deleted ones.
                    getBookDao().saveBook(existingBook)

                    if (item.`is_delete`() == 1) {

                    }

                }
                
                // 同步完成后，确保有一个账本被选中
                checkAndEnsureUsingBook()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * One request with no paging; each account is written as a fresh CapitalPO, so local fields
     * not set here are not carried over.
     */
    private suspend fun syncCapitalToApp() {

        try {
            val params = hashMapOf<String, Any>()
            // 使用 UserRequestParams 添加用户相关参数
            val fullParams = UserRequestParams.addUserParams(params)
            val result = getHttpApi().syncBillAccountToApp(fullParams)
            
            if (result != null && result.isSuccess()) {
                val list = result.data().items

                
                list.forEach { bean ->
                    val capitalPO = CapitalPO()
                    capitalPO.id = bean.ac_id
                    capitalPO.name = bean.name
                    capitalPO.remark = bean.remark
                    capitalPO.balance = bean.balance.toInt()
                    capitalPO.creditLimit = bean.credit_limit.toInt()
                    capitalPO.remainLimit = bean.remain_limit.toInt()
                    capitalPO.billDay = bean.bill_day
                    capitalPO.repayDay = bean.repay_day
                    capitalPO.type = bean.type
                    capitalPO.deleted = bean.`is_delete`()
                    capitalPO.createTime = bean.create_time
                    capitalPO.updateTime = bean.update_time
                    capitalPO.syncStatus = 2
                    // The repository is reached through getCapitalRepository() rather than one of
                    // the getters above.
                    ComponentHolder.instance.getCapitalRepository().updateCapital(capitalPO)
                }
                

            }
        } catch (e: Exception) {

        }
    }

    private suspend fun syncCategoryToApp() {

        try {
            // 获取默认的支出、收入分类名称列表
            val categoryNameExpenditure = RepositoryModule.app.getString(com.miririo.lib_repository.R.string.category_pay_name)
            // The resource strings are split on commas without trimming, so server names must
            // match an entry exactly.
            val categoryExpenditureArray = categoryNameExpenditure.split(",")
            val categoryNameIncome = RepositoryModule.app.getString(com.miririo.lib_repository.R.string.category_income_name)
            val categoryIncomeArray = categoryNameIncome.split(",")
            
            val params = hashMapOf<String, Any>()
            // 使用 UserRequestParams 添加用户相关参数
            val fullParams = UserRequestParams.addUserParams(params)
            val result = getHttpApi().syncBillCategoryToApp(fullParams)
            
            // Only a successful response writes categories, adds the defaults and re-uploads the
            // list.
            if (result != null && result.isSuccess()) {
                val list = result.data().items

                
                list.forEach { bill ->
                    var localRes = bill.localRes
                    
                    val name = bill.name
                    // Type 2 is matched against the first name list and any other type against the
                    // second. A match replaces localRes with the 1-based position. Example: with
                    // the list "A,B,C", a type-2 category named "B" gets localRes "2".
                    if (bill.type == 2) {
                        if (categoryExpenditureArray.contains(name)) {
                            localRes = (categoryExpenditureArray.indexOf(name) + 1).toString()
                        }
                    } else {
                        if (categoryIncomeArray.contains(name)) {
                            localRes = (categoryIncomeArray.indexOf(name) + 1).toString()
                        }
                    }
                    
                    val categoryPO = CategoryPO()
                    categoryPO.id = bill.categoryId
                    categoryPO.syncStatus = 2
                    // updateTime is the local write time, not a server value.
                    categoryPO.updateTime = System.currentTimeMillis()
                    categoryPO.type = bill.type
                    categoryPO.localRes = localRes
                    categoryPO.name = bill.name
                    categoryPO.deleted = bill.deleted
                    categoryPO.sortOrder = bill.sortOrder
                    getCategoryDao().insertOrUpdateCategory(categoryPO)

                }
                
                // 确保存在默认分类
                val defaultExpenditure = getCategoryDao().getFirstCategory(2)
                // If no type-2 category exists after the download, a fallback row with fixed id
                // "1" and localRes "1" is inserted.
                if (defaultExpenditure == null) {
                    getCategoryDao().insertCategory(CategoryPO().apply {
                        id = "1"
                        name = ""
                        type = 2
                        icon = ""
                        localRes = "1"
                        deleted = 0
                    })
                }
                
                val defaultIncome = getCategoryDao().getFirstCategory(1)
                // Same fallback for type 1, using the fixed id "34".
                if (defaultIncome == null) {
                    getCategoryDao().insertCategory(CategoryPO().apply {
                        id = "34"
                        name = ""
                        type = 1
                        icon = ""
                        localRes = "1"
                        deleted = 0
                    })
                }
                
                // 上传分类到服务端
                updateCategoryToServer()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 同步分类到服务端
     */
    suspend fun syncCategoryToServiceSuspend(categoryList: ArrayList<CategoryRecord>?) {
        // Sends the whole list as one JSON string under category_data. The response is not
        // inspected and every Throwable is swallowed, so callers cannot tell whether the upload
        // worked.
        try {
            withContext(Dispatchers.IO) {
                val params = hashMapOf<String, Any>()
                params["category_data"] = Gson().toJson(categoryList)
                getHttpApi().syncBillCategoryToServer(UserRequestParams.addUserParams(params))
            }
        } catch (e: Throwable) {
        }
    }


    /**
     * Ends at the first null or empty page. Example: a successful upload of page 1 fetches page 1
     * again; a failed one moves to page 2, so that page's records wait for a later run. Exceptions
     * from the upload propagate to doOneTimeSyncToServer.
     */
    private suspend fun syncPlanRecordListFromLocal(int: Int) {
        val savePlanList = getPlanSaveMoneyDao().getAllNoSyncPlanRecord(int)
        if(savePlanList.isNullOrEmpty()){
            return
        }else{
            // Synced records leave the unsynced list, so the same page then holds the next ones.
            syncPlanRecordListFromLocal(if (synPlanRecordToServer(savePlanList)) int else int+1)
        }
    }

    /**
     * 上传目标记录到服务端
     */
    private suspend fun synTargetRecordToServer(list: List<SaveLog>): Boolean {
        // Returns true only when the server accepts the batch and every record with a log_id has
        // been marked complete; otherwise it returns false. Exceptions are rethrown.
        try {
            val gs = Gson()
            val targetRecordData = gs.toJson(list)
            val params = hashMapOf<String,Any>()
            params["log_data"] = targetRecordData
            
            val result = getHttpApi().syncTargetBatchSaveMoney(UserRequestParams.addUserParams(params))
            
            // 删除已同步的记录
            if (result != null && result.isSuccess()) {
                list.forEach { targetReq ->
                    targetReq.log_id?.let { getTargetRecordDao().setTargetSaveRecordSyncComplete(it) }
                }
                return true
            }
        }catch (e: Exception){
            throw e
        }
        return false
    }

    /**
     * 同步目标记录列表
     */
    private suspend fun syncTargetRecordListFromLocal(int: Int) {
        // Same retry-or-advance paging as syncPlanRecordListFromLocal, for target save records.
        val saveTargetList = getTargetRecordDao().getAllNoSyncTargetRecord(int)
        if(saveTargetList.isNullOrEmpty()){
            return
        }else{
            // Synced records leave the unsynced list, so the same page then holds the next ones.
            syncTargetRecordListFromLocal(if (synTargetRecordToServer(saveTargetList)) int else int+1)
        }
    }

    /**
     * 更新分类到服务端
     */
    suspend fun updateCategoryToServer() {
        // Reads the full category list, including rows flagged deleted, and sends it in one
        // request.
        val categoryTree = getCategoryDao().getCategoryListContainsDeleted()
        syncCategoryToServiceSuspend(categoryTree)

    }





    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops any sync in progress; when cancellation ends that coroutine,
        // its finally block still clears isSyncing.
        job.cancel()
    }
}
