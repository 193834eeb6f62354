/*
 * Syncs targets and plan records between the local AppDatabase and a remote side through
 * SyncRepository-based request objects. Unsynced local rows are read page by page, serialized to
 * JSON with Gson and handed to launchOnlyResult along with a request, a result action and an error
 * ignorer, each built with this view model. A remote pull starts at page 1 from the stored last
 * sync time. Most launch blocks post any exception message to showMsg.
 */
package com.miririo.mod_main.base

import bean.TargetBean
import bean.TargetRecordBean

import com.google.gson.Gson
import com.miririo.lib_repository.po.TargetPO

import dao.PlanRecordDao
import dao.SyncTimeDao
import dao.TargetDao

import db.AppDatabase
import kotlin.jvm.internal.Ref

import repo.SyncRepository

open class BaseTargetSyncViewModel : BaseClickViewModel() {
    private val repository by lazy { SyncRepository() }

    fun uploadTargetList(list: List<TargetRecordBean>) {
        val gson       = Gson()
        var records    = gson.toJson(list)
        // The JSON string is carried in a Ref.ObjectRef holder. The loading dialog and the error
        // toast are both turned off for this call.
        val request    = SyncTargetRecordRequest(Ref.ObjectRef<String>().apply { element = records }, this)
        val action     = SyncLogIdsAction(list, this)
        launchOnlyResult(request, action, SyncRecordErrorIgnorer(), isShowLoadingDialog = false, isShowErrorToast = false)
    }

    fun uploadTargetRecordList(list: List<TargetBean>) {
        val gson       = Gson()
        var records    = gson.toJson(list)
        val request    = SyncPlanDataRequest(Ref.ObjectRef<String>().apply { element = records }, this)
        val action     = SyncAidsAction(list, this)
        launchOnlyResult(request, action, SyncPlanErrorIgnorer(), isShowLoadingDialog = false, isShowErrorToast = false)
    }

    fun syncInsertOrUpdateTarget(po: TargetPO) {
        // syncStatus is set to 2 before the write, so the stored row carries that status.
        po.syncStatus = 2
        launch(block = { targetDao.insertOrUpdate(po) }) {
            showMsg.postValue(it.message)
        }
    }

    /**
     * Each access calls AppDatabase.getInstance() again; no DAO reference is cached in the view
     * model.
     */
    val planRecordDao: PlanRecordDao
        get() = AppDatabase.getInstance().planRecordDao()

    val targetDao: TargetDao
        get() = AppDatabase.getInstance().targetDao()

    fun setPlanSyncComplete(id: String) {
        launch(block = { targetDao.setPlanSyncComplete(id) }) {
            showMsg.postValue(it.message)
        }
    }

    fun setTargetRecordSyncComplete(id: String) {
        launch(block = { planRecordDao.setSyncComplete(id) }) {
            showMsg.postValue(it.message)
        }
    }

    fun setTargetSyncTime() {
        // Unlike the other launches here, failures go to SetTargetSyncTimeErrorHandler rather than
        // to showMsg.
        launch(block = { syncTimeDao.updateSyncTime(System.currentTimeMillis()) }, error = SetTargetSyncTimeErrorHandler())
    }

    fun syncTargetRecords(page: Int, lastSyncTime: Long) {
        val request   = FetchTargetPageRequest(page, lastSyncTime, this)
        // The handler receives the same page and lastSyncTime that the request was built with.
        val action    = TargetPageResultHandler(page, this, lastSyncTime)
        launchOnlyResult(request, action, TargetSyncErrorIgnorer(), isShowLoadingDialog = false, isShowErrorToast = false)
    }

    // Uploads local records page by page until an empty page is read.
    fun syncTargetRecordListFromLocal(page: Int) {
        launch(block = {
            val list = planRecordDao.getNoSyncRecordList(page)
            if (list.isNotEmpty()) {
                uploadTargetList(list)
                // Each call reads the next page in a new launch. If pages 1 and 2 have rows and
                // page 3 is empty, there are three reads and two uploads.
                syncTargetRecordListFromLocal(page + 1)
            }
        }) {
            showMsg.postValue(it.message)
        }
    }

    val syncTimeDao: SyncTimeDao
        get() = AppDatabase.getInstance().syncTimeDao()

    fun doTargetSync() {
        launch(block = {
            val lastTime = syncTimeDao.getLastSyncTime()
            syncTargetRecords(1, lastTime)
        }) {
            showMsg.postValue(it.message)
        }
    }

    fun forceDeletePlanRecord(planId: String) {
        launch(block = { planRecordDao.forceDeleteByPlanId(planId) }) {
            showMsg.postValue(it.message)
        }
    }

    fun forceDeleteTarget(id: String) {
        launch(block = { targetDao.forceDelete(id) }) {
            showMsg.postValue(it.message)
        }
    }

    // Uploads unsynced targets page by page until an empty page is read.
    fun getNoSyncTargetListFromLocal(page: Int) {
        launch(block = {
            val list = targetDao.getNoSyncTargetList(page)
            if (list.isNotEmpty()) {
                uploadTargetRecordList(list)
                // This recurses like syncTargetRecordListFromLocal: one upload per non-empty page,
                // and it stops at the first empty page.
                getNoSyncTargetListFromLocal(page + 1)
            }
        }) {
            showMsg.postValue(it.message)
        }
    }
}
