/*
 * Fetches a day's bills page by page and a month's calendar statistics from the remote service,
 * and publishes the results through LiveData fields. loadBills keeps the selected date, a cursor
 * and a growing bill list across calls. A call with isLoadMore false resets them, and later
 * load-more calls, including refresh, append the next page. loadDailyIncomePaySchemes does not
 * touch that state. Requests are sent only while a user is logged in.
 */
package com.miririo.mod_main.module.calendar

import api.ApiClient
import app.bill4.AccountTotals
import com.haibin.calendarview.Calendar as CalendarDay
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.HomeBillListBean
import http.user.UserRequestParams
import app.user.session.UserSessionManager

class CalendarViewModel : BaseViewModel() {

    // 每个 ViewModel 有自己的服务实例
    private val service by lazy { ApiClient() }

    // LiveData for calendar data
    val summaryLiveData = BusMutableLiveData<AccountTotals>()
    val billsLiveData = BusMutableLiveData<List<HomeBillListBean>>()
    val totalsLiveData = BusMutableLiveData<AccountTotals>()
    val dayMarksLiveData = BusMutableLiveData<Map<String, CalendarDay>>()

    // 分页状态
    private var bills = mutableListOf<HomeBillListBean>()
    /**
     * Cursor sent as lastid. "0" asks for the first page, and after that it holds the lastid of
     * the last bill received.
     */
    private var currentLastId = "0"
    private var currentDate = ""
    private var isLoadingMore = false
    /**
     * Starts false, so a load-more call returns at once until a page comes back with exactly 30
     * items.
     */
    private var hasMoreData = false

    val hasMoreDataLiveData = BusMutableLiveData<Boolean>()
    val loadingLiveData = BusMutableLiveData<Boolean>()

    /**
     * Example: a first call returns 30 bills, so hasMoreData becomes true and the cursor moves. A
     * load-more call then returns 12, which are appended (42 held) and set hasMoreData false, so
     * later load-more calls are skipped.
     */
    fun loadBills(date: String, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            currentDate = date
            currentLastId = "0"
            hasMoreData = false
            bills.clear()
            "Reset pagination for date: $date"
        }

        // Skipping while a page is in flight keeps two requests from sending the same cursor and
        // appending the same page twice.
        if (isLoadMore && (isLoadingMore || !hasMoreData)) {
            "loadMoreBills skip: isLoadingMore=$isLoadingMore, hasMoreData=$hasMoreData, currentDate=$currentDate"
            return
        }

        if (isLoadMore && UserSessionManager.isLoggedIn()) {
            isLoadingMore = true
            loadingLiveData.postValue(true)
        }

        if (UserSessionManager.isLoggedIn()) {
            launchOnlyResult({
                val params = hashMapOf<String, Any>().apply {
                    put("bill_date", date)
                    put("ledger_id", UserSessionManager.getUserPreferences().getCurrentBookId())
                    put("lastid", currentLastId)
                    put("limit", 30)
                }
                service.getDayBillList(UserRequestParams.addUserParams(params))
            }, { response ->
                // The answer for a day the user has since left would show that day's bills.
                if (date != currentDate) return@launchOnlyResult
                isLoadingMore = false
                loadingLiveData.postValue(false)

                val newBillList = response.items ?: arrayListOf()
                "Bill list loaded from remote: ${newBillList.size} items, lastid=$currentLastId"
                // 返回满一页（30 条）时认为可能还有更多数据
                hasMoreData = newBillList.size == 30
                hasMoreDataLiveData.postValue(hasMoreData)

                if (isLoadMore) {
                    if (newBillList.isNotEmpty()) {
                        bills.addAll(newBillList)
                        currentLastId = newBillList.last().lastid
                        "Appended data: total=${bills.size}, newLastId=$currentLastId"
                    }
                } else {
                    // A first-page result replaces what is held instead of appending to it.
                    bills.clear()
                    bills.addAll(newBillList)
                    if (newBillList.isNotEmpty()) {
                        currentLastId = newBillList.last().lastid
                        "First load: total=${bills.size}, lastId=$currentLastId"
                    }
                }
                // Totals cover all bills held, not only the new page. Type 2 counts as expense and
                // any other type as income. For example, 500 of type 1 plus 200 of type 2 gives
                // income 500, pay 200 and balance 300.
                var totalIncome = 0L
                var totalExpense = 0L
                bills.forEach { item ->
                    if (item.type == 2) {
                        totalExpense += item.money
                    } else {
                        totalIncome += item.money
                    }
                }

                // A copy is posted so observers don't hold the list that later pages keep
                // changing.
                billsLiveData.postValue(ArrayList(bills))
                totalsLiveData.postValue(
                    AccountTotals().apply {
                        income = totalIncome
                        pay = totalExpense
                        balance = totalIncome - totalExpense
                    }
                )
            }, { error ->
                isLoadingMore = false
                loadingLiveData.postValue(false)
                "Remote bill list failed: ${error.message}"
            }, isShowDialog = false, isShowError = false)
        }
    }

    // 加载日历页需要的统计数据，不仅包括当月汇总，还要补齐所有有账单日期的收支圆点
    fun loadDailyIncomePaySchemes(yearMonth: String, year: Int, month: Int) {
        if (UserSessionManager.isLoggedIn()) {
            launchOnlyResult({
                val params = hashMapOf<String, Any>().apply {
                    put("date_time", yearMonth)
                    put("ledger_id", UserSessionManager.getUserPreferences().getCurrentBookId())
                }
                service.getCalendarStatistics(UserRequestParams.addUserParams(params))
            }, { response ->
                val schemes = hashMapOf<String, CalendarDay>()
                // Markers are keyed by the day's toString form. A null items list leaves the map
                // empty, but the month summary is still posted.
                response.items?.forEach { item ->
                    val day = item.days
                    // 至少收入或支出大于0才展示标记圆点
                    if (item.income > 0 || item.expenses > 0) {
                        val calendarDay = CalendarDay().apply {
                            this.year = year
                            this.month = month
                            this.day = day
                            addScheme(0, 0, item.income.toString(), item.expenses.toString())
                        }
                        schemes[calendarDay.toString()] = calendarDay
                    }
                }
                val totalIncome = response.totalIncome
                val totalExpense = response.totalExpenses
                val totalBalance = response.totalBalance
                summaryLiveData.postValue(
                    AccountTotals().apply {
                        this.income = totalIncome
                        this.pay = totalExpense
                        this.balance = totalBalance
                    }
                )
                dayMarksLiveData.postValue(schemes)
            }, {
                // On failure, an empty summary and an empty marker map are posted, so markers
                // shown from an earlier load are cleared.
                summaryLiveData.postValue(AccountTotals())
                dayMarksLiveData.postValue(hashMapOf())
            }, isShowDialog = false, isShowError = false)
        }
    }

    /**
     * This does not reload from the start. It asks for the next page of the current date and is
     * skipped when no more data is expected or a page is already loading.
     */
    fun refresh() {
        // 加载当前日期的下一页账单
        loadBills(currentDate, true)
    }
}
