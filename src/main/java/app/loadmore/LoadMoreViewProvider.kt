/*
 * Supplies the footer views for load-more paging. createView inflates the library's built-in
 * load-more layout into the parent. Each state getter then returns the matching child of that
 * layout by its id, through the holder.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.view.ViewInflater

class LoadMoreViewProvider: BaseLoadMoreView() {
    override fun loadCompleteView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun loadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun loadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun loadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    /**
     * The four state getters look up ids from this layout, so any replacement layout must define
     * all four of them.
     */
    override fun createView(parent: ViewGroup): View {
        return ViewInflater.inflate(parent, R.layout.brvah_quick_view_load_more)
    }
}
