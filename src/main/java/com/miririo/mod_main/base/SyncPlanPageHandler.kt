/*
 * Applies one downloaded page of plans locally and moves the paging on. Each plan is rebuilt as a
 * PlanPO carrying the server id and update time. It is then force-deleted when is_delete is 1, or
 * inserted or updated otherwise.
 */
package com.miririo.mod_main.base

import bean.PlanBean

import bus.EventBusHelper

import com.miririo.lib_repository.po.PlanPO

import event.MessageEvent

import helper.PlanHelper

import paging.PageList

class SyncPlanPageHandler(
        private val page: Int,
        private val viewModel: BasePlanSyncViewModel,
        private val syncTime: Long
) : (PageList<PlanBean>) -> (Unit) {
    override fun invoke(it: PageList<PlanBean>) {
        it.items.forEach { items ->
            val plan: PlanPO = PlanHelper.createPlan(items.title, items.plan_money,
                    items.save_money, items.position)
            plan.id = items.aid
            plan.updateTime = items.update_time
            if (items.is_delete == 1) {
                viewModel.callForceDeletePlan(items.aid)
            } else {
                viewModel.callSyncInsertOrUpdatePlan(plan)
            }
        }
        // A non-empty page always asks for the next page with the same syncTime. Only an empty
        // page ends the loop, e.g. when page 3 comes back empty after pages 1 and 2.
        if (it.items.isNotEmpty()) {
            viewModel.callUploadPlanRecord(page + 1, syncTime)
        } else {
            // 已经是最后一页
            viewModel.callGetNoSyncPlanListFromLocal(1)
            viewModel.callSetPlanSyncTime()
            EventBusHelper.post(MessageEvent(5))
        }
    }
}
