/*
 * Shows the bills of one category, grouped by day, and pages in more as the user scrolls. The
 * filter values come once from the launch extras and are handed to
 * CategoryBillViewModel.reloadBills on every resume and on each type-1 RefreshEvent. Each reload
 * restarts paging from the first page. The grouped day heads the view model posts are pushed into
 * a HomeBillListHeadAdapter. A scroll listener on the NestedScrollView asks the view model for the
 * next page when the user scrolls down near the bottom; the view model decides whether a request
 * is actually sent.
 */
package com.miririo.mod_main.module.category_bill

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListHeadBean
import com.miririo.mod_main.databinding.ActivityCategoryBillBinding
import com.miririo.mod_main.module.main.home.HomeBillListHeadAdapter
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/CategoryBillActivity")
class CategoryBillActivity : BaseViewMvvmActivity<ActivityCategoryBillBinding, CategoryBillViewModel>() {
    
    private var categoryId: Long = 0
    private var categoryName = ""
    private var type = 0
    private var time = ""
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Bill type filter sent to the view model; it stays 2 when the extra is missing.
     */
    private var billType = 2
    
    override fun initParams() {
        val extras = intent.extras
        extras?.let {
            categoryId = it.getLong("categoryId", 0L)
            categoryName = it.getString("categoryName", "")
            type = it.getInt("type", 0)
            time = it.getString("time", "")
            startDate = it.getString("startDate")
            endDate = it.getString("endDate")
            // Each getter falls back to the same default as its field, so a missing extra leaves
            // the defaults unchanged. startDate and endDate stay null when absent.
            billType = it.getInt("billType",2)
        }
    }
    
    /**
     * Reloading on every resume resets the cursor and the accumulated list, so coming back to the
     * screen refetches from the first page.
     */
    override fun onResume2() {
        viewModel.reloadBills(categoryId, type, time, startDate, endDate,billType)
    }
    
    /**
     * Stays null until initRecyclerView runs; the safe call in onBillListChanged drops any list
     * that arrives before then.
     */
    private var headAdapter: HomeBillListHeadAdapter? = null
    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.billHeadsLiveData.observe(this) { list ->
            onBillListChanged(list)
        }
        viewModel.loadingMoreLiveData.observe(this) { isLoadingMore ->
            logLoadingMore(isLoadingMore)
        }
        
        viewModel.hasMoreLiveData.observe(this) { hasMore ->
            logHasMoreData(hasMore)
        }
    }
    
    private fun onBillListChanged(list: List<HomeBillListHeadBean>) {
        headAdapter?.setList(list)
    }
    
    private fun logLoadingMore(isLoadingMore: Boolean?) {
        "isLoadingMore: $isLoadingMore"
    }
    
    
    private fun logHasMoreData(hasMore: Boolean?) {
        "hasMoreData: $hasMore"
    }
    
    override fun getViewBinding(): ActivityCategoryBillBinding =
        ActivityCategoryBillBinding.inflate(layoutInflater)
    
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Uses the categoryName read from the extras, which is an empty title when the extra was
        // absent.
        setTitle(categoryName)
        initRecyclerView()
    }
    
    private fun initRecyclerView() {
        headAdapter = HomeBillListHeadAdapter()
        mBinding.rvList.apply {
            adapter = headAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
    
    private fun setupScrollListener() {
        // 设置滚动监听器，实现上拉加载更多
        val nestedScrollView =
            mBinding.root.findViewById<NestedScrollView>(R.id.nestedScrollView)
        // If the layout has no nestedScrollView id, the lookup returns null and no load-more is
        // ever triggered.
        nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onNestedScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }
    
    private fun onNestedScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The last child's bottom edge marks the end of the scrollable content.
        val child = v.getChildAt(v.childCount - 1)
        // For example, a child bottom of 2000, a view height of 800 and scrollY of 1150 give a
        // diff of 50.
        val diff = child.bottom - (v.height + v.scrollY)
        // This fires only within 100 px of the end and only while scrolling down. Repeated firing
        // is tolerated because loadMoreBills ignores calls while a page is in flight or no pages
        // remain.
        if (diff <= 100 && scrollY > oldScrollY) {
            "NestedScrollView trigger loadMoreBills: scrollY=$scrollY, diff=$diff"
            viewModel.loadMoreBills()
        }
    }
    
    override fun initViewListener() {
        setupScrollListener()
    }
    
    override fun useEventBus(): Boolean = true
    
    /**
     * Delivered on the main thread. Only event type 1 triggers a reload; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEvent(event: RefreshEvent) {
        when (event.type) {
            1 -> {
                // 数据刷新事件，重新加载数据
                viewModel.reloadBills(categoryId, type, time, startDate, endDate,billType)
            }
        }
    }
}
