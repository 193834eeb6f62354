package app.loadmore

/**
 * 底部加载更多
 */
enum class LoadState {
    Complete,//加载完成
    Loading,//正在加载数据
    Fail,//加载失败
    /**
     * End is separate from Complete; LoadMoreViewProvider gives each its own view.
     */
    End;//加载完毕
}
