package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paged list: pull to refresh starts again at page 1, the adapter's load-more asks for the next
 * page; each page handed to replaceData moves pageIndex on.
 */
public class LoadMoreHelper<T, VH extends BaseViewHolder> {
    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final BaseQuickAdapter<T, VH> adapter;
    private int pageIndex = 1;
    private Function0<Unit> refreshListener;
    private Function0<Unit> loadMoreListener;

    public LoadMoreHelper(Context context, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter<T, VH> adapter) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void setupLayout(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            if (refreshListener != null) refreshListener.invoke();
        });
        if (adapter instanceof LoadMoreModule) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                if (loadMoreListener != null) loadMoreListener.invoke();
            });
        }
    }

    /** A vertical list: as setupLayout with a LinearLayoutManager. */
    public void bindRecyclerView() {
        setupLayout(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void createEmptyView(int layoutRes, LayoutInflater inflater) {
        View view = inflater.inflate(layoutRes, recyclerView, false);
        adapter.setEmptyView(view);
    }

    /** Shows a loaded page: a refresh replaces the list, a later page is appended. */
    public void replaceData(List<T> list, boolean isRefresh) {
        if (list == null) list = java.util.Collections.emptyList();
        if (isRefresh) {
            adapter.setList(list);
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        } else {
            adapter.addData(list);
        }
        pageIndex++;
        if (adapter instanceof LoadMoreModule) {
            if (list.isEmpty()) adapter.getLoadMoreModule().loadMoreEnd(false);
            else adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public int getPageIndex() { return pageIndex; }

    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }

    public Function0<Unit> getRefreshListener() { return refreshListener; }

    public void setRefreshListener(Function0<Unit> refreshListener) { this.refreshListener = refreshListener; }

    public Function0<Unit> getLoadMoreListener() { return loadMoreListener; }

    public void setLoadMoreListener(Function0<Unit> loadMoreListener) { this.loadMoreListener = loadMoreListener; }
}
