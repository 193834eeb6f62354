/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, backed by
 * MessageViewModel. Page 1 is requested on every resume, pull-to-refresh, empty-view tap, and
 * read, status or delete result. Each noticeList emission is then replaced or appended according
 * to pageIndex, and load-more stops once the row count reaches the view model's total.
 * RefreshEvents on the event bus that carry a row position mark that row read in place. The
 * shouldRefresh flag records such changes, and a further event is posted when the user leaves.
 */
package com.miririo.mod_main.module.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.utils.decoration.ItemOffsetDecoration
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.MessageBean
import com.miririo.mod_main.databinding.ActivityMessageBinding
import event.EventBus
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.ToastUtils
import app.util.DensityUtils

@Route(path = "/home/MessageActivity")
class MessageActivity : BaseViewMvvmActivity<ActivityMessageBinding, MessageViewModel>(),
    OnLoadMoreListener {

    /**
     * lateinit, assigned in onRestoreState; any access before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MessageAdapter
    private lateinit var emptyView: View

    /**
     * One-based page last requested; onNoticeListChanged reads it when the response arrives to
     * choose between replacing and appending rows.
     */
    private var pageIndex = 1
    /**
     * Set after a successful delete or a row being marked read here; checked in onBackPressed to
     * post a RefreshEvent of type 1.
     */
    private var shouldRefresh = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }

    override fun getViewBinding() = ActivityMessageBinding.inflate(layoutInflater)

    override fun initParams() {

    }

    override fun onResume2() {
        // Each resume, including a return from a detail screen, starts again from page 1 and so
        // replaces the whole list.
        reloadFirstPage()
    }

    override fun onLoadMore() {
        // After loadMoreEnd no request is sent and pageIndex is left unchanged.
        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        // Incremented before the request, so the response sees a value above 1 and is appended;
        // e.g. from 2 the request is for page 3.
        pageIndex++
        viewModel.loadNoticeList(pageIndex)
    }

    override fun initListener() {
        mBinding.srlNotice.setOnRefreshListener { onRefresh(it) }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // Delete is keyed by the item's id; the outcome comes back through deleteResult to
        // handleDeleteResult.
        adapter.clickListener = {
            viewModel.deleteNotice(it.id)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.readResult.observe(this) {
            onMessageChanged(it)
        }
        viewModel.status.observe(this) {
            onReadChanged(it)
        }
        viewModel.noticeList.observe(this) {
            onNoticeListChanged(it)
        }
        viewModel.deleteResult.observe(this) {
            handleDeleteResult(it)
        }
    }

    private fun onNoticeListChanged(list: List<MessageBean>) {
        if (mBinding.srlNotice.isRefreshing) {
            mBinding.srlNotice.finishRefresh()
        }
        // Ends the current load-more cycle so the next scroll can trigger another; loadMoreEnd
        // below can still end paging.
        adapter.loadMoreModule.loadMoreComplete()
        if (pageIndex == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // All items loaded: stop further load-more requests
        viewModel.total.value?.let {
            // With total 25, 20 rows keep load-more open and 30 rows end it; while total is null
            // paging never ends here.
            if (adapter.data.size >= it) adapter.loadMoreModule.loadMoreEnd()
        }
        // The empty view is only set when no row remains after the update.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(emptyView)
        }
    }

    private fun handleDeleteResult(success: Boolean) {
        if (success) {
            // Deletion shifts rows, so the list is rebuilt from page 1 rather than patched.
            pageIndex = 1
            viewModel.loadNoticeList(pageIndex)
            shouldRefresh = true
            // Position -1 fails the position check in onNoticeEvent, so this activity ignores its
            // own event.
            EventBus.post(RefreshEvent(RefreshEvent.TYPE_LIST_REFRESH, -1))
        } else {
            ToastUtils.show(this, "刪除失敗")
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("我的消息")
        adapter = MessageAdapter()
        with(mBinding.rvNotice) {
            // Inside the with-block the unqualified name refers to the RecyclerView's adapter,
            // hence the qualified field.
            adapter = this@MessageActivity.adapter
            layoutManager = LinearLayoutManager(this@MessageActivity)
            addItemDecoration(
                ItemOffsetDecoration(
                    0,
                    0,
                    DensityUtils.dipToPx(10f),
                    0,
                )
            )
        }

        // Inflated against the RecyclerView for layout params but not attached, since the adapter
        // hosts it.
        emptyView = layoutInflater.inflate(R.layout.empty_message, mBinding.rvNotice, false)
        emptyView.setOnClickListener { onEmptyViewClick(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (shouldRefresh) EventBus.post(RefreshEvent(type = 1))
    }

    // Marks the message at the event's position as read
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeEvent(noticeEvent: RefreshEvent) {
        // Only list-refresh events with a real row index are handled; the -1 from
        // handleDeleteResult is skipped.
        if (noticeEvent.type == RefreshEvent.TYPE_LIST_REFRESH && noticeEvent.position >= 0) {
            val msg = adapter.data[noticeEvent.position]
            // Only unread rows change, so repeated events for the same row neither redraw it nor
            // set shouldRefresh again.
            if (msg.isSee == 0) {
                shouldRefresh = true
                msg.isSee = 1
                adapter.notifyItemChanged(noticeEvent.position)
            }
        }
    }

    override fun useEventBus() = true

    private fun onEmptyViewClick(view: View) {
        // autoRefresh drives the layout's refresh listener, which reloads page 1.
        mBinding.srlNotice.autoRefresh()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        reloadFirstPage()
    }

    fun reloadFirstPage() {
        pageIndex = 1
        viewModel.loadNoticeList(pageIndex)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    private fun onMessageChanged(success: Boolean) {
        reloadFirstPage()
    }

    private fun onReadChanged(success: Boolean) {
        reloadFirstPage()
    }
}
