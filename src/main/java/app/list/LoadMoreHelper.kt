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
 * Pages a list: pull to refresh reloads page 1, the adapter's load-more asks for the next page;
 * replaceData shows a page and moves pageIndex on (an empty page ends loading more).
 */
class LoadMoreHelper<T, VH : BaseViewHolder>(
    private val context: Context,
    private val refreshLayout: SmartRefreshLayout,
    private val recyclerView: RecyclerView,
    private val adapter: BaseQuickAdapter<T, VH>?,
) {
    var pageIndex = 1
    private var refreshListener: (() -> Unit)? = null
    private var loadMoreListener: (() -> Unit)? = null

    fun setRefreshListener(l: () -> Unit) { refreshListener = l }

    fun setLoadMoreListener(l: () -> Unit) { loadMoreListener = l }

    fun bindRecyclerView() = setupLayout()

    fun setupLayout(layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { pageIndex = 1; refreshListener?.invoke() }
        if (adapter is LoadMoreModule) adapter.loadMoreModule.setOnLoadMoreListener { loadMoreListener?.invoke() }
    }

    fun createEmptyView(layoutRes: Int, inflater: LayoutInflater) {
        adapter?.setEmptyView(inflater.inflate(layoutRes, recyclerView, false))
    }

    fun replaceData(list: List<T>?, isRefresh: Boolean) {
        if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
        val page = list.orEmpty()
        if (isRefresh) adapter?.setList(page) else adapter?.addData(page)
        if (page.isNotEmpty()) pageIndex++
        val loadMore = if (adapter is LoadMoreModule) adapter.loadMoreModule else return
        if (page.isEmpty()) loadMore.loadMoreEnd() else loadMore.loadMoreComplete()
    }
}
