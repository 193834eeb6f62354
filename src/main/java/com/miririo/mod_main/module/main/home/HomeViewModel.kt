/*
 * HomeViewModel backs the home screen. Most methods start a launchOnlyResult request on the lazily
 * resolved ApiClient or UserApi and post the result to one of the LiveData fields; local target
 * rows go through TargetDao via launch. The bill list is stateful: getBillListFromRemote resets
 * the paging fields and bumps billRequestSeq, loads the month's calendar statistics to fill totals
 * and the per-day cache, then requests the first page through loadBillListPage. loadMoreBills
 * continues from currentLastId. Each page rebuilds the day-grouped headers from the accumulated
 * billList, and responses tagged with an older sequence number are dropped.
 */
package com.miririo.mod_main.module.main.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.accessibility.ActivityHolder
import app.accessibility.KeyHolder
import app.bill4.AccountTotals
import app.bill4.SavingPlan
import app.category3.ApiService
import app.dao.BillRepository
import app.dao.BudgetDao
import app.dao.TargetDao
import app.format.daysBetween
import app.format.formatCents
import app.util.RequestParams
import bean.BaseListBean
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.base.BaseClickViewModel
import com.miririo.mod_main.bean.BookListBean
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.bean.CalendarStatisticsBean
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.bean.HomeBannerBean
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.bean.HomeBillListHeadBean
import com.miririo.mod_main.bean.ServiceConfigBean
import com.miririo.mod_main.bean.TargetRemoteBean
import http.user.UserRequestParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import account.UserApi
import cache.TargetCache

/**
 * 首页 ViewModel
 * 负责首页数据加载与页面状态管理。
 */
class HomeViewModel : BaseClickViewModel() {

    /**
     * ApiClient.getInstance() is read once, on first use, and reused after that.
     */
    private val apiClientLazy = lazy { ApiClient.getInstance() }

    /**
     * Resolved on first use, like apiClientLazy.
     */
    private val userApiLazy = lazy { UserApi.getInstance() }

    // 账单列表头（按日期分组）
    private val _billHeadLive = BusMutableLiveData<List<HomeBillListHeadBean>>()
    /**
     * The public property is the same instance as the private backing field, so holders of
     * billHeadList can post to it too; the same pairing holds for every LiveData below.
     */
    val billHeadList: BusMutableLiveData<List<HomeBillListHeadBean>> = _billHeadLive

    // 统计数据（收入/支出/结余）
    private val _statsLive = BusMutableLiveData<AccountTotals>()
    val statsLive: BusMutableLiveData<AccountTotals> = _statsLive

    // 存钱目标
    private val _targetLive = BusMutableLiveData<SavingPlan>()
    val targetLive: BusMutableLiveData<SavingPlan> = _targetLive

    // 活动配置
    private val _activityLive = MutableLiveData<ActivityHolder>()
    val activityLive: MutableLiveData<ActivityHolder> = _activityLive

    // 首页 Banner
    private val _bannerLive = MutableLiveData<ArrayList<HomeBannerBean>>()
    val bannerLive: MutableLiveData<ArrayList<HomeBannerBean>> = _bannerLive

    // 统计数据加载失败标志
    private val _loadFailed = BusMutableLiveData<Boolean>()
    /**
     * Posted true by the error paths of loadMonthTotals and getBillListFromRemote; nothing in this
     * class posts false.
     */
    val loadFailed: BusMutableLiveData<Boolean> = _loadFailed

    // 系统配置
    private val _serviceConfigLive = MutableLiveData<ServiceConfigBean>()
    val serviceConfigLive: MutableLiveData<ServiceConfigBean> = _serviceConfigLive

    // Toast 消息
    private val _toastMsgLive = MutableLiveData<String>()
    val toastMsg: MutableLiveData<String> = _toastMsgLive

    // QQ 群信息
    private val _qqGroupLive = MutableLiveData<KeyHolder>()
    val qqGroupLive: MutableLiveData<KeyHolder> = _qqGroupLive

    // 账本名称与账本列表结果
    private val _bookNameLive = MutableLiveData<String>()
    val bookNameLive: MutableLiveData<String> = _bookNameLive
    private val _bookListLive = MutableLiveData<BaseListBean<BookListBean>>()
    val bookListLive: MutableLiveData<BaseListBean<BookListBean>> = _bookListLive

    // 加载状态
    private val _loadingLive = MutableLiveData<Boolean>()
    /**
     * Set true when a bill page request starts; set false only when a response for the current
     * billRequestSeq arrives, whether it succeeds or fails.
     */
    val loadingLive: MutableLiveData<Boolean> = _loadingLive

    // 是否还有更多数据
    private val _hasMoreLive = MutableLiveData<Boolean>()
    /**
     * Mirrors hasMoreData after each accepted bill page.
     */
    val hasMoreLive: MutableLiveData<Boolean> = _hasMoreLive

    // 分页加载状态
    private var currentMonth = ""
    /**
     * The cursor "0" asks for the first page; after each non-empty page it becomes the lastid of
     * that page's last bill.
     */
    private var currentLastId = "0"
    /**
     * Allows only one bill page request at a time; loadBillListPage returns early while it is set.
     */
    private var isLoadingMore = false
    private var hasMoreData = true
    /**
     * 0 when no positive ledger id was given to getBillListFromRemote.
     */
    private var ledgerId = 0L
    /**
     * All pages loaded so far for currentMonth; it is regrouped in full after every page.
     */
    private val billList = mutableListOf<HomeBillListBean>()
    /**
     * Incremented only by getBillListFromRemote; callbacks that captured an older value return
     * without touching state.
     */
    private var billRequestSeq = 0

    // 按天缓存统计数据 (yyyy-MM-dd -> Pair(income,pay))
    private val dayStatisticsCache = mutableMapOf<String, Pair<Long, Long>>()

    /**
     * 获取网络请求客户端。
     */
    private fun getApiClient(): ApiClient {
        return apiClientLazy.value
    }

    /**
     * 基础数据：分类与账户缓存（同步完成后也会重新加载）。
     */
    fun loadBaseData(context: Context) {
        // Each call starts its own request, and each writes to its own cache, so neither result
        // depends on the other.
        loadAllCategories()
        getAccountList()
    }

    // The request helpers of this package (BillReuseRequest.kt …) reach the clients through these.
    fun apiClientOf(): ApiClient = getApiClient()

    /**
     * Returns the ledger last set by getBillListFromRemote, or 0 before the first call.
     */
    fun ledgerIdOf(): Long = ledgerId

    fun userApiOf(): UserApi = getUserApi()

    companion object {
        // Gives code outside the class the same lazily created client, given a view model
        // instance.
        fun apiServiceOf(viewModel: HomeViewModel): ApiClient = viewModel.getApiClient()
    }

    /**
     * 获取用户相关接口。
     */
    private fun getUserApi(): UserApi {
        return userApiLazy.value
    }

    /**
     * 获取首页 Banner，用于顶部轮播展示。
     */
    fun getHomeBanner() {
        // An empty error handler with dialog and error display off means a failed request leaves
        // bannerLive at its previous value.
        launchOnlyResult(
            block = {
                val params = RequestParams.buildParams(hashMapOf())
                getApiClient().listBanners(params)
            },
            success = { bannerListBean ->
                _bannerLive.postValue(bannerListBean.items)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 获取系统服务配置。
     */
    fun getSystemConfig() {
        launchOnlyResult(
            block = {
                val params = RequestParams.buildParams(hashMapOf())
                getApiClient().getServiceConfig(params)
            },
            success = { serviceConfigBean ->
                _serviceConfigLive.postValue(serviceConfigBean)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 获取首页活动配置。
     */
    fun getHomeActivity() {
        launchOnlyResult(
            block = {
                val params = RequestParams.buildParams(hashMapOf())
                getApiClient().getHomeActivity(params)
            },
            success = { activityHolder ->
                _activityLive.postValue(activityHolder)
            },
            error = { /* 静默 */ },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 加载当前存钱目标，缓存到本地并更新首页目标卡片。
     */
    fun loadCurrentTarget(context: Context) {
        // A response without a target and a failed request both post null, but only the success
        // path writes TargetCache, so after an error the cached target stays as it was.
        launchOnlyResult(
            block = {
                val params = UserRequestParams.addUserParams(hashMapOf())
                getApiClient().getTargetDate(params)
            },
            success = { remoteData ->
                // No target yet: null, so Home shows the entry that sets one.
                val target = remoteData.target?.let { convertTarget(it) }
                TargetCache.save(context, target)
                _targetLive.postValue(target)
            },
            error = {
                _targetLive.postValue(null)
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 向存钱目标添加资金，成功后重新拉取目标。
     */
    fun addTargetMoney(context: Context, targetId: Long, money: Long, type: Int) {
        // Params are sent as given, without UserRequestParams.addUserParams. On success
        // loadCurrentTarget refreshes the card; on failure the card keeps its old values.
        launchOnlyResult(
            block = {
                val params = mapOf(
                    "target_id" to targetId,
                    "money" to money,
                    "type" to type
                )
                getApiClient().addTargetMoney(params)
            },
            success = {
                // 添加完成后重新拉取一次目标，保证首页目标卡片与数据一致
                loadCurrentTarget(context)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 按目标 ID 提交存钱目标，成功后重新拉取目标。
     */
    fun saveTargetMoney(context: Context, targetId: Long) {
        launchOnlyResult(
            block = {
                val params = mapOf("target_id" to targetId)
                getApiClient().saveTargetMoney(params)
            },
            success = {
                loadCurrentTarget(context)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 删除远程存钱目标，成功后删除本地记录。
     *
     * @param aid 目标 ID
     */
    fun deleteTarget(aid: String) {
        // The local row is removed only after the remote delete succeeds; if the request fails,
        // the local record stays.
        launchOnlyResult(
            block = {
                val params = mapOf("id" to aid)
                getApiClient().deleteTarget(params)
            },
            success = {
                forceDeleteTarget(aid)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 远程撤回存钱目标，成功后重新拉取目标。
     */
    fun targetWithdrawRemote(context: Context) {
        launchOnlyResult(
            block = {
                val params = UserRequestParams.addUserParams(hashMapOf())
                getApiClient().withdrawTargetMoney(params)
            },
            success = { loadCurrentTarget(context) },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 获取 QQ 群信息。
     */
    fun qqGroup() {
        launchOnlyResult(
            block = {
                val params = UserRequestParams.addUserParams(hashMapOf())
                getApiClient().fetchGroupInfo(params)
            },
            success = { qqGroup ->
                _qqGroupLive.postValue(qqGroup)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 使用一键登录 token 发起登录请求。
     */
    fun oneKeyLogin(token: String) {
        // Unlike the other requests here, this one shows the loading dialog and the error, and
        // LoginSuccessHandler handles the result.
        launchOnlyResult(
            block = {
                val params = UserRequestParams.addUserParams(hashMapOf<String, Any>("token" to token))
                getUserApi().oneKeyLogin(params)
            },
            success = LoginSuccessHandler,
            error = {},
            isShowDialog = true,
            isShowError = true
        )
    }

    /**
     * 删除本地存钱目标记录。
     *
     * @param aid 目标 ID
     */
    private fun forceDeleteTarget(aid: String) {
        // The failure message is posted to showMsg, which comes from the base class.
        launch(
            "forceDeleteTarget",
            action = { getTargetDao().forceDeleteTarget(aid) },
            fail = { showMsg.postValue(it.message) }
        )
    }

    /**
     * 将本地存钱目标标记为已同步。
     *
     * @param id 目标 ID
     */
    fun setTargetSyncComplete(id: String) {
        launch(
            "setTargetSyncComplete",
            action = { getTargetDao().setTargetSyncComplete(id) },
            fail = { showMsg.postValue(it.message) }
        )
    }

    /**
     * 获取收支分类列表。
     *
     * @param type 分类类型
     */
    fun loadCategoryList(type: Int) {
        // The view model itself is passed so the request helper can reach the clients through the
        // accessors above.
        launchOnlyResult(
            block = {
                categoryListRequest(type, this@HomeViewModel)
            },
            success = { serverCategories ->
                when (type) {
                    // Type 2 has its own cache slot. Any other value, 1 included, is stored in
                    // slot 1.
                    2 -> {
                        // The slot is cleared before it is refilled, so categories the server no
                        // longer returns do not stay cached.
                        CategoryListCache.clear(2)
                        CategoryListCache.cache(2, serverCategories.items)
                    }
                    else -> {
                        CategoryListCache.clear(1)
                        CategoryListCache.cache(1, serverCategories.items)
                    }
                }
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 依次加载类型 2 与类型 1 的分类。
     */
    fun loadAllCategories() {
        // The two types go to separate cache slots, so whichever response arrives first cannot
        // overwrite the other.
        loadCategoryList(2)
        loadCategoryList(1)
    }

    /**
     * 获取账户列表。
     */
    fun getAccountList() {
        launchOnlyResult(
            block = {
                val params = UserRequestParams.addUserParams(hashMapOf())
                getApiClient().listAccountItems(params)
            },
            success = AccountCacheHandler,
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 获取账本列表。
     */
    fun getBookList() {
        // On success BookListSuccessHandler runs before the book name is read from BookListCache,
        // and only then are the name and the raw list posted.
        launchOnlyResult(
            block = {
                val params = UserRequestParams.addUserParams(hashMapOf())
                getApiClient().listBooks(params)
            },
            success = {
                BookListSuccessHandler(it)
                _bookNameLive.postValue(BookListCache.getBookNameById())
                _bookListLive.postValue(it)
            },
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 获取 budgetDao 实例。
     */
    fun getBudgetDao(): BudgetDao {
        // DAOs come from the ApiService singleton on every call and are not held by this view
        // model.
        return ApiService.getInstance().budgetDao
    }

    /**
     * 获取 billRepository 实例。
     */
    fun getBillRepository(): BillRepository {
        return ApiService.getInstance().billRepository
    }

    /**
     * 获取 targetDao 实例。
     */
    private fun getTargetDao(): TargetDao {
        return ApiService.getInstance().targetDao
    }

    /**
     * 清除本地存钱目标缓存。
     */
    fun clearTargetCache(context: Context) {
        // Saving null is the same step loadCurrentTarget takes when the server reports no target.
        TargetCache.save(context, null)
    }

    /**
     * 上报 Banner 点击。
     */
    fun reportBannerClick(bannerId: Int) {
        launchOnlyResult(
            block = {
                bannerClickRequest(bannerId)
            },
            success = {},
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 将账单从旧日期复用到新日期。
     */
    fun reuseBill(old_date: String, new_date: String) {
        launchOnlyResult(
            block = {
                billReuseRequest(old_date, new_date)
            },
            // RefreshEvent(1): Home reloads the month.
            success = EventPostHandler,
            error = {},
            isShowDialog = false,
            isShowError = false
        )
    }

    // 分页加载

    /**
     * 缓存月统计中每天的收入/支出。
     */
    private fun updateDayCache(bean: CalendarStatisticsBean, monthStr: String) {
        // Emptying the map first keeps days from a previously loaded month out of the new
        // grouping.
        dayStatisticsCache.clear()
        bean.items?.forEach { dayItem ->
            val dateStr = "$monthStr-${if (dayItem.days < 10) "0${dayItem.days}" else "${dayItem.days}"}"
            // The pair holds income first and expenses second, and convertRemoteBills reads it in
            // that order as income and pay.
            dayStatisticsCache[dateStr] = Pair(dayItem.income, dayItem.expenses)
        }
    }

    /**
     * 将远程账单列表转换为按天分组的本地账单头列表。
     */
    private fun convertRemoteBills(
        source: ArrayList<HomeBillListBean>?,
        month: String
    ) {
        // A null or empty list posts an empty header list, which clears what the screen showed.
        if (source == null || source.isEmpty()) {
            _billHeadLive.postValue(emptyList())
            return
        }

        // Groups bills by formatted day; the insertion order is discarded by the final sort.
        val billDayMap = LinkedHashMap<String, MutableList<HomeBillListBean>>()
        // Formatting uses the device's default time zone and locale, so the day a bill falls on
        // follows the device settings.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        for (bill in source) {
            // billTime is in seconds; for example, 90 becomes 90000 ms before formatting.
            val timestamp = bill.billTime * 1000L
            val dateKey = dateFormat.format(Date(timestamp))
            val dayBills = billDayMap.getOrPut(dateKey) { mutableListOf() }
            dayBills.add(bill)
        }

        val result = billDayMap.map { (dateStr, bills) ->
            val dayStats = dayStatisticsCache[dateStr] ?: Pair(0L, 0L)
            val income = dayStats.first
            val pay = dayStats.second

            // Within a day, the newest bill comes first.
            val sortedBills = bills.sortedByDescending { it.billTime }

            HomeBillListHeadBean(
                day = dateStr,
                list = sortedBills,
                income = income,
                pay = pay
            )
        }.sortedByDescending { it.day }

        _billHeadLive.postValue(result)
    }

    /**
     * 将服务端目标响应转换为本地 SavingPlan 实体，用于存钱目标展示与进度计算。
     */
    private fun convertTarget(remoteData: TargetRemoteBean?): SavingPlan {
        // A fresh default plan; all fields below are filled from the server values.
        val target = SavingPlan()
        // A null target returns a default SavingPlan.
        remoteData ?: return target

        // add_time is in seconds and is converted to ms before the day difference up to now is
        // computed.
        val days = (remoteData.add_time * 1000).daysBetween(
            System.currentTimeMillis()
        )

        target.id = remoteData.id
        // Shown as the current day over the plan length; if daysBetween returns 3 for a 30-day
        // plan, this is "(4/30)".
        target.targetDay = "(${days + 1}/${remoteData.days})"
        target.targetMoney = remoteData.plan_money.formatCents(false)
        target.currentMoney = remoteData.save_money.formatCents(false)
        // Stored in ms, unlike the server's seconds.
        target.createTime = remoteData.add_time * 1000

        // All money values are integer cents.
        val remaining = remoteData.plan_money - remoteData.save_money
        // The remaining amount is divided by the whole plan length, not by the days left, using
        // integer division: 1000 cents over 3 days gives 333. A plan of 0 days gives 0 instead of
        // dividing by zero.
        val perDay = if (remoteData.days > 0) remaining / remoteData.days else 0L
        target.perDayMoney = perDay.formatCents(false)
        // Done once savings reach or pass the plan, so remaining is 0 or less.
        target.isDone = remaining <= 0
        return target
    }

    /**
     * Only getBillListFromRemote and loadMoreBills call this, with isLoadMore false for the first
     * page and true for later pages.
     */
    private fun loadBillListPage(ledgerId: Long, billDate: String, lastId: String, isLoadMore: Boolean) {
        // A second call while a page is in flight is dropped, not queued.
        if (isLoadingMore) return
        isLoadingMore = true
        // The current sequence number is captured without incrementing it, so a page belongs to
        // the month load that started it and is ignored once a newer month load begins.
        val seq = billRequestSeq
        _loadingLive.postValue(true)
        launchOnlyResult(
            block = {
                val params = mapOf(
                    "ledger_id" to ledgerId,
                    "month" to billDate,
                    "lastid" to lastId
                )
                getApiClient().getBillList(params)
            },
            success = { data: BaseListBean<HomeBillListBean> ->
                if (seq != billRequestSeq) return@launchOnlyResult
                isLoadingMore = false
                _loadingLive.postValue(false)

                val list = data.items ?: mutableListOf()

                // 每页 5 条，满页时认为可能还有更多数据
                hasMoreData = list.size == 5
                _hasMoreLive.postValue(hasMoreData)

                if (isLoadMore) {
                    // An empty load-more page keeps the old cursor and only updates hasMoreData,
                    // which becomes false because the page is not full.
                    if (list.isNotEmpty()) {
                        billList.addAll(list)
                        currentLastId = list.last().lastid
                    }
                } else {
                    // The first page replaces whatever billList held.
                    billList.clear()
                    billList.addAll(list)
                    if (list.isNotEmpty()) {
                        // An empty first page leaves currentLastId at the "0" set by
                        // getBillListFromRemote.
                        currentLastId = list.last().lastid
                    }
                }

                convertRemoteBills(ArrayList(billList), billDate)
            },
            error = {
                if (seq != billRequestSeq) return@launchOnlyResult
                isLoadingMore = false
                _loadingLive.postValue(false)
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * A counter separate from billRequestSeq, so totals-only reloads do not cancel bill paging.
     */
    private var totalsSeq = 0

    /**
     * Posts totals without touching the bill list or the day cache; a bookId of 0 or less is sent
     * as 0.
     */
    fun loadMonthTotals(month: String, bookId: Long = 0L) {
        val targetBookId = if (bookId > 0) bookId else 0L
        // The counter is incremented before launching, so only the most recent call's success
        // posts totals. The error path does not check the sequence, so a stale failure still posts
        // loadFailed.
        val seq = ++totalsSeq
        launchOnlyResult(
            block = {
                loadMonthBalanceRequest(month, targetBookId)
            },
            success = { calendarBean: CalendarStatisticsBean ->
                if (seq != totalsSeq) return@launchOnlyResult
                val totals = AccountTotals().apply {
                    income = calendarBean.totalIncome
                    pay = calendarBean.totalExpenses
                    balance = calendarBean.totalBalance
                }
                _statsLive.postValue(totals)
            },
            error = {
                _loadFailed.postValue(true)
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    fun loadMoreBills() {
        // Skipped while a page is in flight.
        if (isLoadingMore) return
        // Skipped after a short page.
        if (!hasMoreData) return
        // Skipped before getBillListFromRemote has set a month.
        if (currentMonth.isEmpty()) return

        // Passes the stored ledger and cursor, so paging stays on the ledger of the last month
        // load.
        loadBillListPage(ledgerId, currentMonth, currentLastId, true)
    }

    /**
     * 第一页加载 + 按天缓存更新。
     */
    fun getBillListFromRemote(month: String, ledgerId: Long = 0L) {
        // Incrementing the sequence makes callbacks from any earlier month load or page ignore
        // their results.
        val seq = ++billRequestSeq
        currentMonth = month
        this.ledgerId = if (ledgerId > 0) ledgerId else 0L
        currentLastId = "0"
        // Cleared so a page still in flight from the previous month cannot block this month's
        // first page.
        isLoadingMore = false
        hasMoreData = true
        billList.clear()
        // Emptied so days from the previous month cannot leak into the new headers if the
        // statistics request fails.
        dayStatisticsCache.clear()

        // Statistics are loaded before the first page so the day cache is filled when the headers
        // are built.
        launchOnlyResult(
            block = {
                val params = mapOf(
                    "ledger_id" to this@HomeViewModel.ledgerId,
                    "month" to month
                )
                getApiClient().getCalendarSta(params)
            },
            success = { calendarBean: CalendarStatisticsBean ->
                if (seq != billRequestSeq) return@launchOnlyResult
                val totals = AccountTotals().apply {
                    // The same totals mapping as in loadMonthTotals.
                    income = calendarBean.totalIncome
                    pay = calendarBean.totalExpenses
                    balance = calendarBean.totalBalance
                }
                _statsLive.postValue(totals)

                updateDayCache(calendarBean, month)

                loadBillListPage(this.ledgerId, month, "0", false)
            },
            error = {
                if (seq != billRequestSeq) return@launchOnlyResult
                _loadFailed.postValue(true)
                loadBillListPage(this.ledgerId, month, "0", false)
            },
            isShowDialog = false,
            isShowError = false
        )
    }
}
