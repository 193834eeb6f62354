/*
 * Syncs plan, plan-record and budget data between the local database and a server. Local work runs
 * inside launch blocks, and failures there post their message to showMsg. Server calls go through
 * launchOnlyResult with dialogs and error display turned off, each paired with a request object
 * and a handler object that receive this view model. doPlanSync reads the stored plan sync time
 * and then requests page 1. The two from-local methods read one page of unsynced rows, serialize
 * it with Gson, upload it, and move to the next page until a page comes back empty.
 */
package com.miririo.mod_main.base

import dao.BudgetDao
import dao.PlanDao
import dao.PlanRecordDao
import dao.SyncTimeDao

import com.google.gson.Gson
import com.miririo.lib_repository.po.PlanPO

import db.AppDatabase

import dto.PlanRecordSyncDto
import dto.PlanSyncDto

import repository.RecordRepository

open class BasePlanSyncViewModel : BaseTargetSyncViewModel() {
    /**
     * Created on the first getRepository call. Kotlin's default lazy mode makes that creation
     * synchronized.
     */
    private val repoLazy = lazy {
        RecordRepository()
    }

    private fun getRepository(): RecordRepository {
        return repoLazy.value
    }

    /**
     * Each DAO getter asks the AppDatabase singleton again on every call instead of caching the
     * DAO in a field.
     */
    private fun getSyncTimeRepo(): SyncTimeDao {
        return AppDatabase.getInstance()
            .syncTimeDao()
    }

    fun getPlanRepo(): PlanRecordDao {
        return AppDatabase.getInstance()
            .planRecordDao()
    }

    fun getBudgetRepo(): BudgetDao {
        return AppDatabase.getInstance()
            .budgetDao()
    }

    fun getPlanStore(): PlanDao {
        return AppDatabase.getInstance()
            .planDao()
    }

    /**
     * 读取本地同步时间后从第一页开始同步
     */
    fun doPlanSync() {
        // The sync time is read inside the launched block. If that read throws, the error message
        // is posted and no upload starts.
        launch("getPlanSyncTime", {
            val syncTime = getSyncTimeRepo().getPlanSyncTime()
            uploadPlanRecord(page = 1, timeStamp = syncTime)
        }, onError = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * 按页同步（从指定时间起）
     */
    fun uploadPlanRecord(page: Int, timeStamp: Long) {
        // The same page and timestamp go to both the request object and the handler object, along
        // with this view model.
        launchOnlyResult(
            SyncPlanPageRequest(page, timeStamp, this),
            SyncPlanPageHandler(page, this, timeStamp),
            OnSyncErrorIgnored,
            isShowDialog = false,
            isShowError = false
        )
    }

    fun syncInsertOrUpdatePlan(planPO: PlanPO) {
        // The caller's object is changed in place, so it still has status 2 after this returns,
        // whether or not the store succeeds.
        planPO.syncStatus = 2
        launch(block = {
            getPlanStore().insertOrUpdate(planPO)
        }, onError = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * 根据日期同步，成功后设置预算同步完成
     */
    fun syncPlanRecordByDate(id: String, date: String, timeStamp: Long) {
        launchOnlyResult(
            EditBudgetRemote(date, timeStamp, this),
            {
                // Only date and timeStamp are sent to the server. The id is used only here, on
                // success, to mark the local budget row as synced.
                setBudgetSyncComplete(id)
            },
            OnEditBudgetErrorIgnored,
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 设置预算同步完成
     */
    fun setBudgetSyncComplete(id: String) {
        launch(block = {
            getBudgetRepo().setSyncComplete(id)
        }, onError = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * 设置制定计划同步完成
     */
    private fun setPlanSyncComplete(id: String) {
        launch(block = {
            getPlanStore().setSyncComplete(id)
        }, onError = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * 分页读取本地计划记录并上传
     */
    fun syncPlanRecordListFromLocal(page: Int) {
        launch(block = {
            val list = getPlanRepo().getNoSyncPlanRecordList(page)
            if (list.isNotEmpty()) {
                uploadPlanRecords(list)
                // The next page is requested only after a non-empty page. For example, if pages 1
                // and 2 have rows and page 3 is empty, two batches are uploaded and the recursion
                // stops at page 3.
                syncPlanRecordListFromLocal(page + 1)
            }
        }, onError = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * 上传计划记录
     */
    fun uploadPlanRecords(planRecordList: List<PlanRecordSyncDto>) {
        // The whole page is sent as one JSON string, while the handler gets the original list.
        val request = Gson().toJson(planRecordList)
        launchOnlyResult(
            SynPlanRecordToServer(request, this),
            DeleteLogsHandler(planRecordList, this),
            OnSynPlanRecordErrorIgnored,
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 分页获取本地未同步的计划并上传
     */
    fun getNoSyncPlanListFromLocal(page: Int) {
        launch(block = {
            val list = getPlanStore().getNoSyncPlanList(page)
            if (list.isNotEmpty()) {
                uploadPlanList(list)
                // This ends the same way as the plan-record paging: the first empty page stops it.
                getNoSyncPlanListFromLocal(page + 1)
            }
        }, onError = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * 上传计划列表
     */
    private fun uploadPlanList(planSyncList: List<PlanSyncDto>) {
        val request = Gson().toJson(planSyncList)
        launchOnlyResult(
            SyncPlanToServer(request, this),
            DeletePlansHandler(planSyncList, this),
            OnSyncPlanErrorIgnored,
            isShowDialog = false,
            isShowError = false
        )
    }

    fun forceDeletePlan(planId: String) {
        launch(block = {
            getPlanStore().forceDelete(planId)
        }, onError = {
            showMsg.postValue(it.message)
        })
    }

    /**
     * 将当前时间记录为计划同步时间
     */
    fun setPlanSyncTime() {
        // Stores wall-clock milliseconds. Failures go to SetPlanSyncTimeErrorHandler rather than
        // showMsg.
        launch(block = {
            val currentTime = System.currentTimeMillis()
            getSyncTimeRepo().setPlanSyncTime(currentTime)
        }, onError = SetPlanSyncTimeErrorHandler())
    }

    /**
     * 设置计划记录同步完成
     */
    fun setPlanRecordSyncComplete(id: String) {
        launch(block = {
            getPlanRepo().setSyncComplete(id)
        }, onError = {
            showMsg.postValue(it.message)
        })
    }
}
