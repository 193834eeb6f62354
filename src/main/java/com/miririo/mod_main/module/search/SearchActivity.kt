/*
 * Runs a keyword search over bills and shows its results. Text submitted from the keyboard, or a
 * tapped history chip, is saved to SearchHistory, the chip list is reloaded, and SearchParams with
 * default filters go to viewModel.search. The filter dialog searches with the current text plus
 * the chosen filters. Observers in initData feed the view model's results into the day list, the
 * summary card and the empty-state toggles. Several buttons ignore repeat taps for 600 ms with a
 * local flag.
 */
package com.miririo.mod_main.module.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListHeadBean
import com.miririo.mod_main.databinding.ActivitySearchBinding
import com.miririo.mod_main.module.main.home.HomeBillListHeadAdapter
import app.format.formatCents
import app.search.SearchHistory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/home/SearchActivity")
class SearchActivity : BaseViewMvvmActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * Held so updateBillList can push each new day list from the view model into the adapter
     * attached in initView.
     */
    private var homeBillAdapter: HomeBillListHeadAdapter? = null
    /**
     * Null until initView sets it, so reloadHistory and the click hookup use safe calls.
     */
    private var historyAdapter: SearchHistoryAdapter? = null

    override fun getViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // -------------------- 账单列表 --------------------
        val billDayAdapter   = HomeBillListHeadAdapter().also { this@SearchActivity.homeBillAdapter = it }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = billDayAdapter

        // 滚动监听加载更多
        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll event, so each event that meets the end-of-list test below
            // calls loadMore again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Asks for more when the last visible row reaches the end, e.g. 5 visible from
                // position 15 of 20 items gives 20 >= 20. findFirstVisibleItemPosition returns -1
                // when no row is visible, which the second check excludes.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                    firstVisibleItemPosition >= 0
                ) {
                   viewModel.loadMore()
                }
            }
        })

        // -------------------- 搜索历史 --------------------
        historyAdapter = SearchHistoryAdapter()
        // Rows wrap left to right, so history keywords lay out as chips rather than one per line.
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            // 方向，主轴为水平方向，起点在左端
            flexDirection = FlexDirection.ROW
            // 换行
            flexWrap = FlexWrap.WRAP
            // 左对齐
            justifyContent = JustifyContent.FLEX_START
        }
        mBinding.rvHistory.layoutManager = flexboxLayoutManager
        mBinding.rvHistory.adapter = historyAdapter
        // Fills the chips at startup, before any search runs.
        reloadHistory()

        // 点击搜索历史
        historyAdapter?.itemClickListener = { keyword ->
            mBinding.etKeyword.setText(keyword)
            performSearch()
        }

        // 清空搜索历史
        var isSingleClickClearHistory = false
        mBinding.ivClearHistory.setOnClickListener {
            // MainScope runs on the main thread, so the flag is read and written there. A tap
            // within 600 ms of the last clear finds the flag true and returns.
            MainScope().launch {
                if (isSingleClickClearHistory) return@launch
                SearchHistory.clearHistory(this@SearchActivity)
                reloadHistory()

                // 设置点击过，标志为true
                isSingleClickClearHistory = true
                // 开启协程,600ms后执行
                delay(600)
                // 600ms后,标志设为false
                isSingleClickClearHistory = false
            }
        }

        // 输入框回车搜索
        mBinding.etKeyword.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.action == KeyEvent.ACTION_DOWN)
            ) {
                performSearch()
                true
            } else false
        }

        // 输入框文本变化（显示/隐藏清除按钮）
        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Also fires when ivClear empties the field, which hides ivClear again.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                mBinding.ivClear.isVisible = text.isNotEmpty()
            }
        })
    }

    /** Observes the view model, which BaseActivity creates only after initView. */
    override fun initData() {
        // Each emitted list replaces the adapter's whole contents.
        viewModel.billDayList.observe(this) {
            updateBillList(it)
        }

        // 统计信息
        viewModel.statisticsData.observe(this)  {
            updateSummary(it)
        }

        // 空状态
        viewModel.emptyState.observe(this)  {
            updateEmptyState(it)
        }

        viewModel.loadingState.observe(this) {
            logLoadingMore(it)
        }


        // 还有更多
        viewModel.hasMoreState.observe(this) {
            logHasMoreData(it)
        }
    }

    /**
     * Resets to the pre-search layout, with the empty container shown and the summary and list
     * hidden, until updateEmptyState switches them.
     */
    override fun onResume2() {
        // 搜索前隐藏所有结果页面
        mBinding.emptyContainer.isVisible = true
        mBinding.cardSummary.isGone = true
        mBinding.rvList.isGone = true
    }

    override fun initListener() {

        // 取消按钮
        var isSingleClickCancel = false
        mBinding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (isSingleClickCancel) return@launch
                // finish() runs before the flag is set, so only taps made after this closing call,
                // within 600 ms, are dropped.
                finish()
                // 设置点击过，标志为true
                isSingleClickCancel = true
                // 开启协程,600ms后执行
                delay(600)
                // 600ms后,标志设为false
                isSingleClickCancel = false
            }
        }

        // 清除按钮
        var isSingleClickClear = false
        mBinding.ivClear.setOnClickListener {
            MainScope().launch {
                if (isSingleClickClear) return@launch
                // 清空输入框文本
                mBinding.etKeyword.setText("")

                // 设置点击过，标志为true
                isSingleClickClear = true
                // 开启协程,600ms后执行
                delay(600)
                // 600ms后,标志设为false
                isSingleClickClear = false
            }
        }

        // 筛选按钮
        var isSingleClickFilter = false
        mBinding.ivFilter.setOnClickListener {
            MainScope().launch {
                if (isSingleClickFilter) return@launch
                // The dialog opens at once and the flag then blocks a second dialog from a quick
                // double tap.
                openFilterDialog()

                // 设置点击过，标志为true
                isSingleClickFilter = true
                // 开启协程,600ms后执行
                delay(600)
                // 600ms后,标志设为false
                isSingleClickFilter = false
            }
        }


    }

    /**
     * 执行搜索
     */
    private fun performSearch() {
        val keyword = mBinding.etKeyword.text?.toString().orEmpty()
        // A blank keyword such as "   " returns without saving history or searching.
        if (keyword.isBlank()) {
            return
        }
        // Saves the keyword before reloading, so the new chip shows at once.
        SearchHistory.addKeyword(this, keyword)
        reloadHistory()

        // Zeros and empty dates are the same values the filter path uses for any unset filter.
        val params = SearchViewModel.SearchParams(
            keywords = keyword,
            billType = 0,
            dateType = 0,
            startDate = "",
            endDate = "",
            cateId = 0L,
            ledgerId = 0L,
            accountId = 0L
        )
        viewModel.search(params)
    }

    /**
     * 重新加载搜索历史
     */
    private fun reloadHistory() {
        historyAdapter?.setList(SearchHistory.getHistory(this))
    }

    /**
     * 弹出筛选对话框
     */
    private fun openFilterDialog() {
        // A new dialog is made on each open, so both listeners are set again every time.
        val dialog = SearchFilterDialog.newInstance()

        // Reads the keyword when a filter is picked, not when the dialog opened. Unlike
        // performSearch it neither rejects a blank keyword nor saves it to history.
        dialog.setOnFilterSelectedListener { filterParams ->
            val keyword = mBinding.etKeyword.text?.toString().orEmpty()

            // Each null pick becomes "" or 0L, e.g. no chosen book gives ledgerId 0L.
            val params = SearchViewModel.SearchParams(
                keywords = keyword,
                billType = filterParams.billType,
                dateType = filterParams.dateType,
                startDate = filterParams.startTime ?: "",
                endDate = filterParams.endTime ?: "",
                cateId = filterParams.category?.id ?: 0L,
                ledgerId = filterParams.book?.id ?: 0L,
                accountId = filterParams.account?.id ?: 0L
            )

            viewModel.search(params)
        }

        // Marks the filter icon selected while the dialog reports filters as active.
        dialog.setOnFilterStateListener { active ->
            mBinding.ivFilter.isSelected = active
        }

        dialog.show(supportFragmentManager, "SearchFilterDialog")
    }

    /**
     * 更新账单列表
     */
    private fun updateBillList(billDayList: List<HomeBillListHeadBean>?) {
        homeBillAdapter?.setList(billDayList)
    }

    /**
     * 更新统计摘要
     */
    private fun updateSummary(statistics: SearchViewModel.SearchStatistics) {
        // Shows the card whenever statistics arrive. updateEmptyState can hide it again, so which
        // LiveData emits last decides what is seen.
        mBinding.cardSummary.isVisible = true
        mBinding.tvTotalCount.text = getString(R.string.search_total_fmt, statistics.totalCount)
        mBinding.tvPayCount.text =
            getString(R.string.search_pay_count_fmt, statistics.payCount)
        mBinding.tvIncomeCount.text =
            getString(R.string.search_income_count_fmt, statistics.incomeCount)
        // The amounts are held in cents and formatted by formatCents.
        mBinding.tvPayAmount.text = statistics.payAmount.formatCents(false)
        mBinding.tvIncomeAmount.text = statistics.incomeAmount.formatCents(false)
    }

    /**
     * 空状态展示
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        // true shows only the empty container; false hides it and shows the summary and the list.
        mBinding.emptyContainer.isVisible = isEmpty
        mBinding.cardSummary.isVisible = !isEmpty
        mBinding.rvList.isVisible = !isEmpty
    }

    /**
     * 拼接加载更多状态文本（不输出）
     */
    private fun logLoadingMore(isLoadingMore: Boolean?) {
        "isLoadingMore: " + isLoadingMore
    }

    /**
     * 拼接是否还有更多数据的文本（不输出）
     */
    private fun logHasMoreData(hasMoreData: Boolean?) {
        "hasMoreData: " + hasMoreData
    }



}
