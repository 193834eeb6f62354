/*
 * Loads a category's bills page by page from listMonthBills. It uses a lastid cursor and a page
 * size of 20, and accumulates the results in billList. After each successful page, the whole
 * accumulated list is grouped by local calendar day into HomeBillListHeadBean entries with per-day
 * expense and income totals. These are posted newest day first, with bills newest first inside
 * each day. reloadBills resets the cursor, the list and the paging flags, and bumps
 * requestGeneration so a response to an older request is discarded. loadMoreBills fetches the next
 * page only while no request is outstanding, the last page was full, and a non-zero category is
 * set.
 */
package com.miririo.mod_main.module.category_bill

import api.ApiClient
import bean.BaseListBean
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BusMutableLiveData
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.bean.HomeBillListHeadBean
import http.user.UserRequestParams
import app.user.session.UserSessionManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CategoryBillViewModel : BaseViewModel() {
    private val apiService = ApiClient.getInstance()
    
    val billHeadsLiveData = BusMutableLiveData<List<HomeBillListHeadBean>>()
    val loadingMoreLiveData = BusMutableLiveData<Boolean>()
    val hasMoreLiveData = BusMutableLiveData<Boolean>()
    
    private var categoryId: Long = 0
    private var billType: Int = 0
    private var dateType: Int = 0
    private var billDate: String = ""
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Guards load-more; a load-more call while a request is outstanding returns without sending
     * one. A reload supersedes the outstanding request instead.
     */
    private var isLoadingMore = false
    /**
     * Incremented by each reload. A request remembers the value it started with, and its success
     * or error handler does nothing if the value has changed since.
     */
    private var requestGeneration = 0
    private var hasMoreData = true
    /**
     * Cursor sent as lastid; "0" requests the first page.
     */
    private var lastId = "0"
    private val billList = ArrayList<HomeBillListBean>()
    
    fun reloadBills(
        categoryId: Long,
        type: Int,
        time: String,
        startDate: String?,
        endDate: String?,
        billType: Int
    ) {
        this.categoryId = categoryId
        this.billType = billType
        this.billDate = time
        this.startDate = startDate
        this.endDate = endDate
        this.dateType = type
        this.lastId = "0"
        this.hasMoreData = true
        this.billList.clear()
        // The counter is bumped before isLoadingMore is cleared. The outstanding response then no
        // longer matches the generation and is ignored, while the guard in loadBillListPage lets
        // the new first-page request through.
        requestGeneration++
        isLoadingMore = false
        loadBillListPage(false)
    }
    
    private fun loadBillListPage(isLoadMore: Boolean) {
        // A second call while a request is outstanding sends nothing.
        if (isLoadingMore) return
        isLoadingMore = true
        val generation = requestGeneration
        
        loadingMoreLiveData.postValue(true)
        "loadBillListPage: categoryId=$categoryId, type=$billType, dateType=$dateType, lastId=$lastId, isLoadMore=$isLoadMore"
        
        // Success and error run only if no reload happened in between; both clear isLoadingMore.
        // hasMoreData becomes true only when exactly 20 items come back. A page of 20 allows
        // another load-more, while a page of 7 or 0 stops further paging.
        launchOnlyResult(
            block = {
                val params = HashMap<String, Any>()
                params["ledger_id"] = UserSessionManager.getUserPreferences().getCurrentBookId()
                params["cate_id"] = categoryId
                params["bill_type"] = billType

                params["date_type"] = dateType
                
                when(dateType){
                    // dateType 0 and 1 both send the single bill_date. dateType 2 sends a start
                    // and end range instead. Any other value sends no date filter.
                    0->{
                        params["bill_date"] = billDate
                    }
                    1->{
                        params["bill_date"] = billDate
                    }
                    2->{
                        // A null date is sent as an empty string rather than left out.
                        params["start_date"] = startDate?:""
                        params["end_date"] = endDate?:""
                    }
                }
                
                params["lastid"] = lastId
                params["limit"] = 20
                
                val newParams = UserRequestParams.addUserParams(params)
                
                apiService.listMonthBills(newParams)
            },
            success = { it: BaseListBean<HomeBillListBean> ->
                if (generation != requestGeneration) return@launchOnlyResult
                isLoadingMore = false
                loadingMoreLiveData.postValue(false)
                
                val newItems: ArrayList<HomeBillListBean> = it.items ?: arrayListOf()
                "loadBillListPage success: loaded ${newItems.size} items, limit=${20}"
                // a full page means more data may follow
                hasMoreData = newItems.size == 20
                hasMoreLiveData.postValue(hasMoreData)
                "hasMoreData=$hasMoreData (items.size=${newItems.size}, limit=${20})"
                
                if (isLoadMore) {
                    // An empty load-more page leaves the list and cursor unchanged; hasMoreData is
                    // already false for it.
                    if (newItems.isNotEmpty()) {
                        billList.addAll(newItems)
                        // The next cursor is the last item in the server's order, not in the
                        // sorted display order.
                        lastId = newItems.last().lastid.toString()
                        "Append data: new lastId=$lastId, total=${billList.size}"
                    }
                } else {
                    // A first page replaces everything. If it is empty, lastId keeps the "0" set
                    // by reloadBills.
                    billList.clear()
                    billList.addAll(newItems)
                    if (newItems.isNotEmpty()) {
                        lastId = newItems.last().lastid.toString()
                        "Replace data: new lastId=$lastId, total=${billList.size}"
                    }
                }
                
                groupBillsByDate(ArrayList(billList))
            },
            error = {
                if (generation != requestGeneration) return@launchOnlyResult
                isLoadingMore = false
                loadingMoreLiveData.postValue(false)
                "loadBillListPage error: ${it.message}"
                showMsg.postValue(it.message)
            },
            isShowDialog = false,
            isShowError = false
        )
    }
    
    // newest bill first
    private class BillTimeComparator : Comparator<HomeBillListBean> {
        override fun compare(lhs: HomeBillListBean, rhs: HomeBillListBean): Int {
            // Swapping the arguments sorts in descending order; billTime 200 comes before billTime
            // 100.
            return compareValues(rhs.billTime, lhs.billTime)
        }
    }
    
    // latest day first
    private class BillHeadDayComparator : Comparator<HomeBillListHeadBean> {
        override fun compare(lhs: HomeBillListHeadBean, rhs: HomeBillListHeadBean): Int {
            // Day keys are zero-padded yyyy-MM-dd strings, so descending string order is also
            // descending date order.
            return compareValues(rhs.day, lhs.day)
        }
    }
    
    /**
     * The whole accumulated list is regrouped after every page, so a day split across two pages is
     * merged into one head.
     */
    private fun groupBillsByDate(sourceItems: ArrayList<HomeBillListBean>) {
        if (sourceItems.isEmpty()) {
            // Posting an empty list lets the adapter clear the old rows.
            billHeadsLiveData.postValue(emptyList())
            return
        }
        // Formatting uses the device's default time zone, so the day a bill falls on depends on
        // it. For example, billTime 86400 maps to 1970-01-02 in UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val groupMap = mutableMapOf<String, MutableList<HomeBillListBean>>()
        
        sourceItems.forEach { bean ->
            // billTime is in seconds
            val date = dateFormat.format(Date(bean.billTime * 1000L))
            groupMap.getOrPut(date) { mutableListOf() }.add(bean)
        }
        
        "Grouped by date: ${groupMap.keys}"
        
        val resultList = groupMap.map { (date, beans) ->
            var todayExpenses = 0L
            var todayIncome = 0L
            // Type 1 counts as expense and type 2 as income. Bills of any other type are listed
            // but counted in neither total.
            beans.forEach { bean ->
                when (bean.type) {
                    1 -> todayExpenses += bean.money
                    2 -> todayIncome += bean.money
                }
            }
            // Each day's list is sorted on its own.
            val sortedBeans = beans.sortedWith(BillTimeComparator())
            HomeBillListHeadBean(date, sortedBeans, todayExpenses, todayIncome)
        }.sortedWith(BillHeadDayComparator())
        
        "Final bill head list: ${resultList.size} days"
        billHeadsLiveData.postValue(resultList)
    }
    
    fun loadMoreBills() {
        // A categoryId of 0, the default when no category extra was passed, disables load-more.
        if (!isLoadingMore && hasMoreData && categoryId != 0.toLong()) {
            "loadMoreBills: currentLastId=$lastId"
            loadBillListPage(true)
        } else {
            "loadMoreBills skip: isLoadingMore=$isLoadingMore, hasMoreData=$hasMoreData"
        }
    }
}
