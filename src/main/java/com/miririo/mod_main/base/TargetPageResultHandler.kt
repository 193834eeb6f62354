/*
 * Handles one fetched page of targets by converting each item to a local object, then deleting or
 * upserting it through the view model. A page with items triggers the next page request. An empty
 * page ends the loop: unsynced local targets are processed, the sync time is stored and an event
 * is posted.
 */
package com.miririo.mod_main.base

import bean.TargetBean
import bus.EventBusHelper
import converter.TargetConverter
import event.TargetSyncEvent
import paging.PageData

class TargetPageResultHandler(
    private val page:Int,
    private val model: BaseTargetSyncViewModel,
    private val syncTime:Long
) : (PageData<TargetBean>) -> Unit {
    override fun invoke(it: PageData<TargetBean>) {
        val items = it.items
        items.forEach { item ->
            TargetConverter.createTargetPO(item.days, item.plan_money, item.save_money, item.status).apply {
                id = item.aid
                updateTime = item.update_time
                // An is_delete of 1 means deleted on the server; any other value is saved.
                if (item.is_delete == 1) {
                    //已删除的目标，删除本地数据
                    model.callForceDeleteTarget(item.aid)
                } else {
                    model.callSyncInsertOrUpdateTarget(this)
                }
            }
        }
        // Example: page 3 with items leads to callSyncTargetRecords(4, syncTime).
        if (it.items.isNotEmpty()) {
            //如果有数据，继续请求下一页
            model.callSyncTargetRecords(page + 1,syncTime)
        } else {
            //说明都已经同步完了数据，处理本地没同步的数据，然后更新同步的时间
            model.callGetNoSyncTargetListFromLocal(1)
            model.callSetTargetSyncTime()
            EventBusHelper.post(TargetSyncEvent(3))
        }
    }
}
