/*
 * Runs a filtered bill search against the API and exposes the results as LiveData: a list grouped
 * by day, summary statistics, and loading, empty and has-more flags. search() stores the
 * parameters, resets the paging state and calls loadPage(false). A refresh also starts
 * loadOverview() for the statistics. loadMore() calls loadPage(true), which uses the lastId cursor
 * to fetch the next ten bills. Each page is added to the shared bills list, and the whole list is
 * regrouped each time. Every callback compares its captured generation with searchGeneration and
 * drops responses from an earlier search.
 */
package com.miririo.mod_main.module.search

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.bean.HomeBillListHeadBean
import http.user.UserRequestParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SearchViewModel : BaseViewModel() {
    private val apiService by lazy {
        ApiClient.getInstance()
    }
    
    // 状态
    val billDayList = MutableLiveData<List<HomeBillListHeadBean>>()
    val statisticsData = MutableLiveData<SearchStatistics>()

    val emptyState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val hasMoreState = MutableLiveData<Boolean>()
    
    // 分页相关
    private var searchParams: SearchParams? = null
    /**
     * Paging cursor sent as lastid. It is "0" for the first page, then becomes the lastid of the
     * last bill of each non-empty page.
     */
    private var lastId = "0"
    /**
     * Despite the name, this blocks refreshes as well as load-more calls. loadPage sets it, and
     * the success and error callbacks of the current generation clear it.
     */
    private var isLoadingMore = false
    /**
     * Turns false once a page returns fewer than 10 bills. Only loadMore() checks it.
     */
    private var hasMoreData = true
    /**
     * Bills gathered across pages. search() and every successful refresh empty it.
     */
    private val bills = ArrayList<HomeBillListBean>()
    // Bumped by search(), so responses of an earlier search are ignored.
    private var searchGeneration = 0

    fun loadPage(isLoadMore: Boolean) {
        // A request made while one is in flight is dropped, not queued.
        if (isLoadingMore) return
        
        // Without an earlier search() there is nothing to load.
        val params = searchParams ?: return
        val generation = searchGeneration
        isLoadingMore = true
        loadingState.postValue(true)
        
        // 如果是刷新（非加载更多），先加载统计数据
        if (!isLoadMore) {
            // The statistics request runs alongside the list request and does not change the
            // loading flags.
            loadOverview(params)
        }
        
        // 加载账单列表
        launchOnlyResult(
            { 
                val queryParams = HashMap<String, Any>()
                queryParams["keywords"] = params.keywords
                queryParams["bill_type"] = params.billType
                queryParams["date_type"] = params.dateType
                
                // 处理时间参数
                if (params.startDate.isNotEmpty()) {
                    queryParams["start_date"] = params.startDate
                }
                if (params.endDate.isNotEmpty()) {
                    queryParams["end_date"] = params.endDate
                }
                
                queryParams["cate_id"] = params.cateId
                queryParams["ledger_id"] = params.ledgerId
                queryParams["account_id"] = params.accountId
                queryParams["lastid"] = lastId
                // Must stay equal to the page-size check in the success callback below.
                queryParams["limit"] = 10
                
                apiService.searchBillList(
                    UserRequestParams.addUserParams(queryParams)
                )
            },
            {
                // A stale response leaves all state alone. search() has already reset
                // isLoadingMore for the newer search.
                if (generation != searchGeneration) return@launchOnlyResult
                isLoadingMore = false
                loadingState.postValue(false)
                
                // A full page of 10 sets hasMoreData to true, and 7 sets it to false. If the final
                // page holds exactly 10 bills, one more request is made, and it returns an empty
                // page.
                val resultList = it.items
                
                // 当返回的数据量等于limit时，认为可能还有更多数据
                hasMoreData = resultList.size == 10
                hasMoreState.postValue(hasMoreData)
                
                // An empty load-more page keeps lastId as it was and only sets hasMoreData to
                // false.
                if (isLoadMore) {
                    // 追加数据
                    if (resultList.isNotEmpty()) {
                        bills.addAll(resultList)
                        lastId = resultList.last().lastid
                    }
                } else {
                    // 首次加载或刷新
                    bills.clear()
                    bills.addAll(resultList)
                    if (resultList.isNotEmpty()) {
                        lastId = resultList.last().lastid
                    }
                }
                
                // 转换为按日期分组的格式用于显示
                groupBillsByDate(ArrayList(bills))
                
                // 设置空状态
                emptyState.postValue(bills.isEmpty())
            },
            {
                // If a load-more fails, the list, lastId and hasMoreData stay as they were, so
                // loadMore() can retry the same page. Only a failed refresh shows the empty state.
                if (generation != searchGeneration) return@launchOnlyResult
                isLoadingMore = false
                loadingState.postValue(false)
                if (!isLoadMore) {
                    emptyState.postValue(true)
                }
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 转换搜索结果为按日期分组的格式
     */
    private fun groupBillsByDate(bills: ArrayList<HomeBillListBean>?) {
        // Posts an empty list so the display is cleared, not left showing old days.
        if (bills.isNullOrEmpty()) {
            billDayList.postValue(emptyList())
            return
        }
        
        // SimpleDateFormat uses the device's default time zone, so the day a bill falls on depends
        // on that zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayGroupMap = LinkedHashMap<String, ArrayList<HomeBillListBean>>()
        
        // 按日期分组
        for (item in bills) {
            // billTime is read as seconds and multiplied by 1000 for Date's milliseconds. For
            // example, 86400 gives 1970-01-02 in UTC.
            val dateKey = simpleDateFormat.format(Date(item.billTime * 1000))
            dayGroupMap.getOrPut(dateKey) { ArrayList() }.add(item)
        }
        
        // 转换为 HomeBillListHeadBean 列表
        val billDayList = dayGroupMap.map { (day, dayBills) ->
            var totalIncome = 0L
            var totalPay = 0L
            
            for (bill in dayBills) {
                // Types other than 1 and 2 still appear in the day's list but are added to neither
                // total.
                if (bill.type == 1) { // 收入
                    totalIncome += bill.money
                } else if (bill.type == 2) { // 支出
                    totalPay += bill.money
                }
            }
            
            HomeBillListHeadBean(
                day = day,
                list = dayBills.sortedWith(BillComparator()),
                income = totalIncome,
                pay = totalPay
            )
        }.sortedWith(BillDayComparator())
        
        this.billDayList.postValue(billDayList)
    }
    
    // 时间降序比较器
    private class BillComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            // Passing o2 before o1 gives descending order, newest first. The casts throw if the
            // comparator is used on any other type.
            return compareValues((o2 as HomeBillListBean).billTime, (o1 as HomeBillListBean).billTime)
        }
    }
    
    // 日期降序比较器
    private class BillDayComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            return compareValues((o2 as HomeBillListHeadBean).day, (o1 as HomeBillListHeadBean).day)
        }
    }

    /**
     * 加载更多搜索结果：未在加载、还有更多数据且已有搜索参数时加载下一页
     */
    fun loadMore() {
        // loadPage does not check hasMoreData, so this is the only place paging stops.
        if (!isLoadingMore && hasMoreData && searchParams != null) {
            loadPage(true)
        }
    }

    fun search(params: SearchParams) {
        searchParams = params
        searchGeneration++
        lastId = "0"
        // Lets the new search start even while a request from the old one is still running. The
        // generation bump keeps that old response from being applied.
        isLoadingMore = false
        hasMoreData = true
        bills.clear()
        loadPage(false)
    }

    /**
     * 加载搜索统计数据
     */
    private fun loadOverview(params: SearchParams) {
        val generation = searchGeneration
        // A failed statistics request leaves the previous statisticsData value in place.
        launchOnlyResult(
            {
                val queryParams = HashMap<String, Any>()
                queryParams["keywords"] = params.keywords
                queryParams["bill_type"] = params.billType
                queryParams["date_type"] = params.dateType
                
                // 处理时间参数
                if (params.startDate.isNotEmpty()) {
                    queryParams["start_date"] = params.startDate
                }
                if (params.endDate.isNotEmpty()) {
                    queryParams["end_date"] = params.endDate
                }
                
                queryParams["cate_id"] = params.cateId
                queryParams["ledger_id"] = params.ledgerId
                queryParams["account_id"] = params.accountId
                
                // Unlike the list request, this one sends no lastid or limit, so the totals cover
                // the whole search.
                apiService.searchBills(
                    UserRequestParams.addUserParams(queryParams)
                )
            },
            {
                if (generation != searchGeneration) return@launchOnlyResult
                // 更新统计数据
                val statistics = SearchStatistics(
                    totalCount = it.total_num.toInt(),
                    payCount = it.expenses_num.toInt(),
                    incomeCount = it.income_num.toInt(),
                    payAmount = it.expenses_money,
                    incomeAmount = it.income_money
                )
                statisticsData.postValue(statistics)
            },
            {
                // 统计加载失败时不做处理
            },
            isShowDialog = false,
            isShowError = false
        )
    }

    /**
     * 搜索参数数据类
     */
    data class SearchParams(
        val keywords: String = "",
        val billType: Int = 0,
        val dateType: Int = 0,
        val startDate: String = "",  // 开始时间
        val endDate: String = "",     // 结束时间
        val cateId: Long = 0,         // 分类ID
        val ledgerId: Long = 0,       // 账本ID
        val accountId: Long = 0       // 账户ID
    )

    /**
     * 搜索统计数据类
     * 对应 searchBills 返回的 total_num, expenses_num, income_num, expenses_money, income_money
     */
    data class SearchStatistics(
        val totalCount: Int = 0,      // 总笔数（对应 total_num）
        val payCount: Int = 0,        // 支出笔数（对应 expenses_num）
        val incomeCount: Int = 0,     // 收入笔数（对应 income_num）
        val payAmount: Long = 0,      // 支出金额（对应 expenses_money）
        val incomeAmount: Long = 0    // 收入金额（对应 income_money）
    )
}
