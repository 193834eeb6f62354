/*
 * Loads the user's current saving target, turns it into a SavingPlan for the page, caches it and
 * posts a RefreshEvent(3). It also pages through past targets, using a lastid cursor and a page
 * size of 20. The paging state (lastId, hasMore, isLoadingMore, historyList) is shared by
 * getHistoryList and loadMoreHistory, so getHistoryList must run first to reset it. Adding a
 * target, saving money or withdrawing each reload the target after a success. Every request hides
 * its dialog and error, and these action methods ignore failures.
 */
package com.miririo.mod_main.module.target.index

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import event.EventBus as AppEventBus
import cache.TargetCache
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.TargetRemoteBean
import com.miririo.mod_main.bean.TargetRemoteDateBean
import event.RefreshEvent
import app.format.daysBetween
import app.format.formatCents
import app.bill4.SavingPlan
import http.user.UserRequestParams

class TargetIndexViewModel : BaseViewModel() {
    /**
     * The client is fetched on first use and then reused by every request in this view model.
     */
    internal val apiService by lazy { ApiClient.getInstance() }

    // 当前目标(UI模型)
    val targetLiveData = BusMutableLiveData<SavingPlan>()

    /**
     * Cursor sent as "lastid". It is taken from the first item of the newest page and stays
     * unchanged when a page comes back empty.
     */
    private var lastId: Long = 0L
    private var hasMore: Boolean = true
    /**
     * Set while a load-more request is running, so repeated triggers do not start duplicate
     * requests.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Holds every page loaded so far. Observers get a new ArrayList copy each time, never this
     * list itself.
     */
    private val historyList = mutableListOf<TargetRemoteBean>()
    val historyLiveData = MutableLiveData<List<TargetRemoteBean>>()
    val loadingMoreLiveData = MutableLiveData<Boolean>()
    val hasMoreLiveData = MutableLiveData<Boolean>()

    /**
     * 将服务端目标数据映射为 UI 模型 SavingPlan
     */
    private fun buildTargetUi(remote: TargetRemoteBean?): SavingPlan? {
        val ui = SavingPlan()
        // A missing target yields null, so the page offers to set one.
        if (remote == null) {
            return null
        }
        // add_time is multiplied by 1000 and compared with currentTimeMillis, so it is treated as
        // seconds. On the creation day daysSince is 0, which shows "(1/30)" for a 30-day target.
        val daysSince = (remote.add_time * 1000).daysBetween(System.currentTimeMillis())
        ui.id = remote.id
        ui.targetDay = "(${daysSince + 1}/${remote.days})"
        ui.targetMoney = remote.plan_money.formatCents(false)
        ui.currentMoney = remote.save_money.formatCents(false)
        ui.createTime = remote.add_time * 1000L
        val remainCent = remote.plan_money - remote.save_money
        // The remaining amount is spread over the full days, not the days left. For example, plan
        // 10000, saved 4000, days 30 gives 6000 / 30 = 200. When days is 0 the result is 0, which
        // avoids dividing by zero.
        ui.perDayMoney = (if (remote.days > 0) remainCent / remote.days else 0L).formatCents(false)
        ui.isDone = remainCent <= 0
        return ui
    }

    /**
     * 获取历史目标列表（默认每页20条）
     */
    fun getHistoryList(context: Context) {

        // 重置状态
        lastId = 0L
        // The state is reset before the request so paging starts over. The success handler clears
        // the list again before refilling it.
        isLoadingMore = false
        hasMore = true
        historyList.clear()
        launchOnlyResult({
            apiService.listTargets(
                UserRequestParams.addUserParams(
                    hashMapOf(
                        "lastid" to 0L,
                        "limit" to 20
                    )
                )
            )
        }, success = { result ->
            historyList.clear()
            historyList.addAll(result.items)
            historyLiveData.postValue(ArrayList(historyList))

            // 更新分页参数
            lastId = result.items.firstOrNull()?.id ?: 0L
            hasMore = result.items.size >= 20
            hasMoreLiveData.postValue(hasMore)

            "History loaded: ${result.items.size} items, lastId=$lastId"
        }, error = { err ->
            "Get history list failed: ${err.message}"
        }, isShowDialog = false, isShowError = false)
    }

    /**
     * 加载更多历史记录
     */
    fun loadMoreHistory() {
        // Skips while a load is running, or after a page came back with fewer than 20 items.
        if (isLoadingMore || !hasMore) {
            "loadMoreHistory skip: isLoadingMore=$isLoadingMore, hasMoreData=$hasMore"
            return
        }

        // The flag is cleared in both the success and the error handler, so a failed request does
        // not block later loads.
        isLoadingMore = true
        loadingMoreLiveData.postValue(true)
        launchOnlyResult({
            apiService.listTargets(
                UserRequestParams.addUserParams(
                    hashMapOf(
                        "lastid" to lastId,
                        "limit" to 20
                    )
                )
            )
        }, success = { result ->
            isLoadingMore = false
            loadingMoreLiveData.postValue(false)

            historyList.addAll(result.items)
            historyLiveData.postValue(ArrayList(historyList))

            lastId = result.items.firstOrNull()?.id ?: lastId
            hasMore = result.items.size >= 20
            hasMoreLiveData.postValue(hasMore)

            "More history loaded: ${result.items.size} items, total=${historyList.size}, lastId=$lastId"
        }, error = { err ->
            isLoadingMore = false
            loadingMoreLiveData.postValue(false)

            "Load more history failed: ${err.message}"
        }, isShowDialog = false, isShowError = false)
    }

    /**
     * If the server returns no target, null is both cached and posted. RefreshEvent(3) is posted
     * on success and on error alike.
     */
    fun loadCurrentTarget(context: Context) {
        launchOnlyResult({
            apiService.getTargetDate(UserRequestParams.addUserParams(hashMapOf()))
        }, success = { data: TargetRemoteDateBean ->
            val ui = buildTargetUi(data.target)
            // 缓存当前目标（UI模型）
            TargetCache.save(context, ui)
            targetLiveData.postValue(ui)

            AppEventBus.post(RefreshEvent(3))
        }, error = {
            targetLiveData.postValue(null)

            AppEventBus.post(RefreshEvent(3))
        }, isShowDialog = false, isShowError = false)
    }

    /**
     * After a success the current target is reloaded so the page shows the new plan.
     */
    fun targetAddRemote(
        context: Context,
        plan_money: Long,
        save_money: Long,
        days: Int,
    ) {
        launchOnlyResult({
            apiService.addTarget(
                UserRequestParams.addUserParams(
                    hashMapOf(
                        "plan_money" to plan_money,
                        "save_money" to save_money,
                        "days" to days
                    )
                )
            )
        }, success = {
            loadCurrentTarget(context)
        }, error = {
        }, isShowDialog = false, isShowError = false)
    }

    fun saveTargetMoney(context: Context, money: Long) {
        launchOnlyResult({
            targetSaveMoneyRemoteCoroutine(
                money, this@TargetIndexViewModel
            )
        }, success = {
            loadCurrentTarget(context)
        }, error = {
        }, isShowDialog = false, isShowError = false)
    }

    /**
     * Both reloads start as separate requests, and the order in which they finish is not fixed.
     */
    fun targetWithdrawRemote(context: Context) {
        launchOnlyResult({
            apiService.withdrawTargetMoney(UserRequestParams.addUserParams(hashMapOf()))
        }, success = {
            getHistoryList(context)
            loadCurrentTarget(context)
        }, error = {
        }, isShowDialog = false, isShowError = false)
    }
}
