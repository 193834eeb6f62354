package app.list

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Pull-to-refresh and load-more paging of one list: page 1 on refresh, the next page on load more.
 */
class LoadMoreHelper<T, VH : BaseViewHolder>(
    private val context: Context,
    private val refreshLayout: SmartRefreshLayout,
    private val recyclerView: RecyclerView,
    private val adapter: BaseQuickAdapter<T, VH>?
) {
    var pageIndex = 1
    var refreshListener: (() -> Unit)? = null
    var loadMoreListener: (() -> Unit)? = null

    fun setupLayout(layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            refreshListener?.invoke()
        }
        if (adapter is LoadMoreModule) {
            adapter.loadMoreModule.setOnLoadMoreListener {
                pageIndex++
                loadMoreListener?.invoke()
            }
        }
    }

    fun createEmptyView(layoutRes: Int, inflater: LayoutInflater) {
        adapter?.setEmptyView(inflater.inflate(layoutRes, recyclerView, false))
    }

    /** Shows a page: a refresh replaces the rows, a later page adds to them; an empty page ends loading more. */
    fun replaceData(list: List<T>?, isRefresh: Boolean) {
        val page = list ?: emptyList()
        if (isRefresh) adapter?.setList(page) else adapter?.addData(page)
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
        if (adapter is LoadMoreModule) {
            if (page.isEmpty()) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
