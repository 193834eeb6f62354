/*
 * Shows a paged list of the bills imported under one log id and type, and lets the user delete
 * single rows. Refresh, load-more and retry actions all go through requestBillList. That method
 * either restarts paging or continues from the view model's last id. The view model answers on
 * separate LiveData for first pages and for later pages, and the observers pass each page to
 * LoadMoreHelper.replaceData. A delete records the row's position, sends the request, and removes
 * the row only after a true result arrives. Every access to adapter and pageHelper uses a safe
 * call, so calls made while they are null do nothing.
 */
package com.miririo.mod_main.module.input_bill

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.LoadMoreHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.databinding.FragmentInputBillPreviewListBinding

class InputBillPreviewListFragment : BaseMvvmFragment<FragmentInputBillPreviewListBinding, InputBillPreviewListViewModel>() {
    
    companion object {
        const val ARG_TYPE = "arg_type"
        const val ARG_LOG_ID = "arg_log_id"
        
        /**
         * Packs type and logId into the arguments Bundle, and initParams reads them back from
         * there.
         */
        fun newInstance(type: Int, logId: Int): InputBillPreviewListFragment {
            val fragment = InputBillPreviewListFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            args.putInt(ARG_LOG_ID, logId)
            fragment.arguments = args
            return fragment
        }
    }
    
    private var type = 0
    private var logId = 0
    private var pageHelper: LoadMoreHelper<HomeBillListBean, BaseViewHolder>? = null
    private var adapter: InputBillImportAdapter? = null
    // Adapter position of the bill whose deletion is pending, -1 if none
    private var pendingPosition = -1
    private var isRefresh = true
    
    override fun getLayout(): Int {
        return R.layout.fragment_input_bill_preview_list
    }
    
    override fun initParams() {
        // Missing arguments give 0. A logId of 0 or less makes requestBillList return without
        // sending any request.
        type = arguments?.getInt(ARG_TYPE) ?: 0
        logId = arguments?.getInt(ARG_LOG_ID) ?: 0
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
    }
    
    override fun initData() {
        requestBillList(true, showLoading = true)
    }
    
    override fun initListener() {
        pageHelper?.setRefreshListener {
            requestBillList(true, showLoading = false)
        }
        pageHelper?.setLoadMoreListener {
            requestBillList(false, showLoading = false)
        }
        
        // Retry restarts from page 1 and shows the loading dialog again, just like the first load.
        mBinding.commonList.network.onRetryClick = {
            pageHelper?.setPageIndex(1)
            requestBillList(true, showLoading = true)
        }
    }
    
    override fun useEventBus(): Boolean {
        return false
    }
    
    override fun initResponseListener() {
        super.initResponseListener()
        
        // The view model posts here only for requests sent with an empty lastid. The isRefresh
        // flag set in requestBillList tells replaceData whether this is a reload.
        viewModel.refreshListLiveData.observe(viewLifecycleOwner) { list ->
            pageHelper?.replaceData(list, isRefresh)
        }
        
        viewModel.loadMoreListLiveData.observe(viewLifecycleOwner) { list ->
            pageHelper?.replaceData(list, false)
        }
        
        // The row is removed only for a true result with a recorded position. A false result
        // leaves the row in place and keeps pendingPosition as it is.
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner) { success ->
            if (success && pendingPosition != -1) {
                adapter?.remove(pendingPosition)
                pendingPosition = -1
            }
        }
        
        viewModel.showMsg.observe(viewLifecycleOwner) { msg ->
            if (!msg.isNullOrEmpty()) {
                // The network view appears only when a message arrives while on page 1. A failed
                // load-more therefore leaves the rows already shown on screen.
                if (pageHelper?.pageIndex == 1) {
                    mBinding.commonList.network.visibility = View.VISIBLE
                }
            } else {
                mBinding.commonList.network.visibility = View.GONE
            }
            // Any message, empty or not, ends a running pull-to-refresh animation.
            if (mBinding.commonList.refreshLayout.isRefreshing) {
                mBinding.commonList.refreshLayout.finishRefresh()
            }
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view-bound objects. Later safe calls on them, such as a refresh callback,
        // then do nothing.
        adapter = null
        pageHelper = null
    }
    
    private fun requestBillList(isRefresh: Boolean, showLoading: Boolean) {
        // A refresh is recorded before the logId guard and a load more only when it sends a
        // request, so the refresh observer hands replaceData the mode of the most recent request.
        if (isRefresh) this.isRefresh = true
        if (logId <= 0) return
        if (isRefresh) {
            pageHelper?.setPageIndex(1)
            viewModel.resetLastId()
            // Sends an empty lastid, which makes the view model route the result to
            // refreshListLiveData and show its dialog.
            viewModel.getBillImportList(logId, type, limit = 20)
        } else {
            // Load more only continues from the last id of a non-empty list
            if (adapter?.data?.isNotEmpty() == true) {
                // This is the cursor taken from the last item of the previous page. For example, a
                // page ending in an item with lastid "57" makes the next request send lastid "57".
                val lastId = viewModel.getLastId()
                if (lastId.isNotEmpty()) {
                    this.isRefresh = false
                    viewModel.getBillImportList(logId, type, lastId, 20)
                }
            }
        }
    }
    
    private fun initAdapter() {
        adapter = InputBillImportAdapter(type)
        // Wires the refresh layout, the RecyclerView and the adapter together so that pull and
        // scroll gestures reach the listeners set in initListener.
        pageHelper = LoadMoreHelper(requireContext(), mBinding.commonList.refreshLayout, mBinding.commonList.list, adapter)
        pageHelper?.setupLayout(LinearLayoutManager(requireContext()))
        pageHelper?.createEmptyView(com.lanrotro.basicmodule.R.layout.view_empty_list, layoutInflater)
        
        // The adapter reports a bill id and its adapter position. The id is sent as a one-element
        // ids string.
        adapter?.onDeleteListener = { billId, position ->
            pendingPosition = position
            viewModel.batchDeleteBills(logId, billId.toString(), type)
        }
    }
    
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInputBillPreviewListBinding {
        return FragmentInputBillPreviewListBinding.inflate(inflater, container, false)
    }
}
