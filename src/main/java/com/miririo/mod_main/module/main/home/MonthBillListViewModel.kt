/*
 * Loads one month of bills for a ledger through two chained requests and publishes the results
 * through LiveData. loadMonthBillData fetches calendar statistics, posts the month totals and
 * builds a per-day income/expense map, and only then calls loadBillList to fetch the bills and
 * group them by day using that map. If the statistics request fails, the list is still loaded with
 * an empty map, so every day total becomes zero. The loading flag is set at the start and cleared
 * by whichever callback ends the chain.
 */
package com.miririo.mod_main.module.main.home

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.bill4.AccountTotals
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.http.error.ResponseThrowable
import com.miririo.mod_main.bean.CalendarStatisticsBean
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.bean.HomeBillListHeadBean
import http.user.UserRequestParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 月度账单列表ViewModel
 *
 * 功能：
 * 1. 获取月度统计数据（收入、支出、结余）
 * 2. 获取月度账单列表（按日期分组）
 * 3. 处理UI状态（加载、错误、空数据）
 */

class MonthBillListViewModel : BaseViewModel() {
    private val apiService: ApiClient by lazy { ApiClient.getInstance() }

    // 账单数据
    private val billListLiveData = MutableLiveData<List<HomeBillListHeadBean>>()
    private val summaryLiveData = MutableLiveData<AccountTotals>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<String>()

    fun getSummaryLiveData() = summaryLiveData
    fun getBillListLiveData() = billListLiveData
    fun getErrorLiveData() = errorLiveData
    fun getLoadingLiveData() = loadingLiveData

    /**
     * 构建每日统计信息
     */
    private fun buildDayStats(result: CalendarStatisticsBean, month: String): Map<String, Pair<Long, Long>> {
        val dayStatsMap = mutableMapOf<String, Pair<Long, Long>>()
        result.items?.forEach { item ->
            val dateKey = "$month-${if (item.days < 10) "0${item.days}" else item.days.toString()}"
            dayStatsMap[dateKey] = Pair(item.income, item.expenses)
        }
        return dayStatsMap
    }

    /**
     * 按日期分组账单，并附加每日统计信息
     */
    private fun groupBillsByDay(
        items: ArrayList<HomeBillListBean>,
        dayStatsMap: Map<String, Pair<Long, Long>>
    ): List<HomeBillListHeadBean> {
        if (items.isEmpty()) return emptyList()

        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Fixing the zone makes a bill's day independent of the device's time zone, so the day
        // keys line up with the statistics map.
        dayFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")

        // billTime is multiplied by 1000 because it is in seconds, while Date expects
        // milliseconds.
        val groupedBills = items.groupBy { bill ->
            val timestamp = bill.billTime * 1000L
            dayFormat.format(Date(timestamp))
        }

        // A day with no statistics entry gets income and expense 0. Sorting the zero-padded
        // "yyyy-MM-dd" strings in descending order puts the newest day first.
        return groupedBills.map { (date, billsInDay) ->
            val (dayIncome, dayExpense) = dayStatsMap[date] ?: Pair(0L, 0L)
            HomeBillListHeadBean(
                day = date,
                list = billsInDay.sortedByDescending { it.billTime },
                income = dayIncome,
                pay = dayExpense
            )
        }.sortedByDescending { it.day }
    }

    /**
     * 加载月度账单数据
     * @param month 年月（格式：yyyy-MM）
     * @param ledgerId 账本ID
     */
    fun loadMonthBillData(month: String, ledgerId: Long) {
        // Loading stays true across both requests and is cleared only when loadBillList ends or
        // the statistics request fails.
        loadingLiveData.postValue(true)

        // 直接调用 API 服务获取统计数据
        launchOnlyResult(
            {
                val params = hashMapOf<String, Any?>().apply {
                    put("date_time", month)
                    put("ledger_id", ledgerId)
                }
                apiService.getCalendarStatistics(UserRequestParams.addUserParams(params))
            },
            { result ->
                // 转换为 summary 格式
                val summaryBean = AccountTotals().apply {
                    income = result.totalIncome
                    this.pay = result.totalExpenses
                    balance = result.totalBalance
                }
                summaryLiveData.postValue(summaryBean)

                // 构建每日统计信息
                val dayStatsMap = buildDayStats(result, month)

                // 加载账单列表
                loadBillList(month, ledgerId, dayStatsMap)
            },
            { throwable: ResponseThrowable ->
                loadingLiveData.postValue(false)
                errorLiveData.postValue(throwable.message ?: "加载统计数据失败")
                // The error is posted, but the list is still requested, using an empty map of day
                // totals.
                loadBillList(month, ledgerId, LinkedHashMap())
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 加载账单列表数据
     */
    private fun loadBillList(
        month: String,
        ledgerId: Long,
        dayStatsMap: Map<String, Pair<Long, Long>>
    ) {
        launchOnlyResult(
            {
                val params = hashMapOf<String, Any?>().apply {
                    put("ledger_id", ledgerId)
                    put("bill_date", month)
                    // One request with lastid "0" and limit 1000 fetches only the first page, so
                    // bills beyond 1000 in a month are not loaded.
                    put("lastid", "0")
                    put("limit", 1000)
                }
                apiService.getBillList(UserRequestParams.addUserParams(params))
            },
            { result ->
                loadingLiveData.postValue(false)
                // A null item list becomes an empty one, and groupBillsByDay then returns an empty
                // list, which is posted for the empty state.
                val items = result.items ?: arrayListOf()

                // 按日期分组转换
                val groupedResult = groupBillsByDay(items, dayStatsMap)
                billListLiveData.postValue(groupedResult)
            },
            { throwable: ResponseThrowable ->
                loadingLiveData.postValue(false)
                errorLiveData.postValue(throwable.message ?: "加载账单列表失败")
                // Posting an empty list on failure replaces any earlier list, so stale bills are
                // not left on screen.
                billListLiveData.postValue(emptyList())
            },
            isShowDialog = false,
            isShowError = false
        )
    }
}
