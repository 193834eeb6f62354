/*
 * Shows a paged list of bill import records with pull-to-refresh, load-more and delete on item
 * click. LoadMoreHelper drives the RecyclerView and sends refresh and load-more events to
 * loadData, which asks InputRecordViewModel for either the first page or the next one. The two
 * record observers pass true or false to replaceData for those two cases. Deleting opens a confirm
 * dialog, remembers the row in pendingPosition, and removes that row only when the view model
 * reports success.
 */
package com.miririo.mod_main.module.input_bill

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.bean.BillImportLogBean
import com.miririo.mod_main.databinding.ActivityInputBillRecordBinding
import com.lanrotro.basicmodule.R
import app.list.LoadMoreHelper

/**
 * 账单导入记录页面
 */
@Route(path = "/home/InputBillRecordActivity")
class InputBillRecordActivity : BaseViewMvvmActivity<ActivityInputBillRecordBinding, InputRecordViewModel>() {

    private var pageLoader: LoadMoreHelper<BillImportLogBean, BaseViewHolder>? = null
    private var adapter: InputRecordAdapter? = null
    private var isRefresh = true
    
    // 标记待删除的位置
    private var pendingPosition: Int = -1

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("导入记录")
        initList()
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.loadingLiveData.observe(this) { success ->
            // 删除操作完成，处理UI更新
            if (success && pendingPosition >= 0) {
                adapter?.removeAt(pendingPosition)
                pendingPosition = -1
            }
        }

        viewModel.recordsLiveData.observe(this) { logs ->
            pageLoader?.replaceData(logs, true)
        }

        viewModel.moreRecordsLiveData.observe(this) { logs ->
            pageLoader?.replaceData(logs, false)
        }

        viewModel.showMsg.observe(this) { message ->
            // 在错误时更新空数据视图
            if (!message.isNullOrEmpty()) {
                // The error view appears only when the first page fails, so a failed load-more
                // keeps the rows already shown. An empty message hides the view.
                if (pageLoader?.getPageIndex() == 1) {
                    mBinding.commonList.network.visibility = View.VISIBLE
                }
            } else {
                mBinding.commonList.network.visibility = View.GONE
            }

            // 停止刷新状态
            if (mBinding.commonList.refreshLayout.isRefreshing) {
                mBinding.commonList.refreshLayout.finishRefresh()
            }
        }
    }

    override fun initConfig() {}

    override fun onResume2() {
        // Each resume reloads from the first page with loading shown.
        loadData(true, true)
    }

    override fun initViewListener() {
        // pageLoader is created in initList. If it is still null here, these calls do nothing and
        // no listeners are attached.
        pageLoader?.setRefreshListener {
            loadData(true, false)
        }
        pageLoader?.setLoadMoreListener {
            loadData(false, false)
        }
        // 设置空视图重试点击监听
        mBinding.commonList.network.onRetryClick = {
            pageLoader?.setPageIndex(1)
            loadData(true, true)
        }
    }

    private fun initList() {
        adapter = InputRecordAdapter()
        pageLoader = LoadMoreHelper(
            this,
            mBinding.commonList.refreshLayout,
            mBinding.commonList.list,
            adapter
        )
        pageLoader?.setupLayout(LinearLayoutManager(this))
        pageLoader?.createEmptyView(R.layout.view_empty_list, layoutInflater)

        // 设置列表项点击监听器
        adapter?.onItemClick = { id, position ->
            showDeleteDialog(id, position)
        }

    }

    private fun loadData(isRefresh: Boolean, showLoading: Boolean) {
        this.isRefresh = isRefresh
        if (isRefresh) {
            pageLoader?.setPageIndex(1)
            // The view model's last id is reset together with the page index, so both paging
            // states restart from the beginning.
            viewModel.resetLastId()
            viewModel.loadInputRecords()
        } else {
            // 列表已有数据时才加载更多
            val currentData = adapter?.data ?: emptyList()
            // With an empty list there is nothing to continue from, so load-more makes no request.
            if (currentData.isNotEmpty()) {
                // 加载更多
                viewModel.loadMoreRecords()
            }
        }
    }

    private fun showDeleteDialog(id: Int, position: Int) {
        AlertDialog.Builder(this)
            .setTitle("删除确认")
            .setMessage("删除导入记录后，已导入的账单不会被删除。确定要删除这条导入记录吗？")
            .setPositiveButton("删除") { dialog, _ ->
                pendingPosition = position
                // pendingPosition is stored before deleteRecord so the loading observer knows
                // which row to remove. A second delete confirmed before the first finishes
                // overwrites it.
                viewModel.deleteRecord(id)
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun getViewBinding(): ActivityInputBillRecordBinding = ActivityInputBillRecordBinding.inflate(layoutInflater)
}
