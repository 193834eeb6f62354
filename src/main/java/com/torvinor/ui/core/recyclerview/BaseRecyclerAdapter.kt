/*
 * Base RecyclerView adapter that lays rows out in a fixed order: an optional header, an optional
 * top placeholder, an optional bottom placeholder, the data items and then an optional footer.
 * Each optional slot is one row when a subclass returns a view or a layout resource for it, and
 * adds nothing otherwise. The slot counts offset every data position, so each list edit converts a
 * dataList index to an adapter position before it notifies. All binding runs in the payload
 * overload of onBindViewHolder, which also attaches the click handlers.
 */
package com.torvinor.ui.core.recyclerview

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseRecyclerAdapter<H, T>(var mContext: Context) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    /**
     * View type numbers, one per slot kind; getItemViewType returns them and onCreateViewHolder
     * and onBindViewHolder branch on them.
     */
    private val ITEM_VIEW_TYPE = 1
    private val footerViewType = 2
    private val topViewType = 3
    private val bottomViewType = 4
    private var headerViewType = 0

    var dataList: ArrayList<T> = ArrayList()
    var headerData: H? = null
    /**
     * -1 means the placeholder is hidden; bind draws any value below 0 as height 0.
     */
    var topPlaceholderHeight = -1
    var bottomPlaceholderHeight = -1

    /**
     * Each count is 0 or 1; headerCount + topCount + bottomCount is the adapter position of data
     * index 0, e.g. header 1, top 1, bottom 0 puts data index 0 at position 2.
     */
    var headerCount = 0
    var topCount = 0
    var bottomCount = 0
    var footerCount = 0


    /**
     * A slot exists when its getter returns a view or its layout resource differs from -1; these
     * counts are fixed here, and only the show and hide methods change the header and footer
     * afterwards.
     */
    init {
        headerCount = if (getHeaderView() == null && getHeaderLayoutRes() == -1) 0 else 1
        topCount = if (getTopView() == null && getTopLayoutRes() == -1) 0 else 1
        bottomCount = if (getBottomView() == null && getBottomLayoutRes() == -1) 0 else 1
        footerCount = if (getFooterView() == null && getFooterLayoutRes() == -1) 0 else 1
    }


    var onItemClickListener: ((T, Int) -> Unit)? = null
    var onItemLongClickListener: ((T, Int) -> Unit)? = null
    var onLoadMoreListener: (() -> Unit)? = null
    var onHeaderClickListener: ((H?) -> Unit)? = null
    open fun getHeaderView(): View? = null
    open fun getHeaderLayoutRes(): Int = -1
    open fun createHeaderViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }
    open fun bindHeader(holder: BaseRecyclerViewHolder) {}
    open fun bindHeaderWithPayload(holder: BaseRecyclerViewHolder) {}

    /**
     * Payload-free change, so onBindViewHolder rebinds the header through bindHeader.
     */
    open fun updateHeaderData(headerData: H?) {
        this.headerData = headerData
        if (headerCount == 1) {
            notifyItemChanged(0)
        }
    }

    /**
     * Passing headerData as the payload routes the rebind to bindHeaderWithPayload, unless
     * headerData is null, in which case RecyclerView rebinds with an empty payload list.
     */
    open fun setHeaderDataWithPayload(headerData: H?) {
        this.headerData = headerData
        if (headerCount == 1) {
            notifyItemChanged(0, headerData)
        }
    }


    open fun getTopView(): View? = null
    open fun getTopLayoutRes(): Int = -1
    open fun createTopViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }

    /**
     * Returns false when there is no top slot; the top row sits directly after the header.
     */
    open fun showTopPlaceholder(height: Int): Boolean {
        if (topCount != 1) {
            return false
        }
        topPlaceholderHeight = height
        notifyItemChanged(headerCount + 0)
        return true
    }

    /**
     * Returns true without notifying when the placeholder is already hidden.
     */
    open fun hideTopPlaceholder(): Boolean {
        if (topCount != 1) {
            return false
        }
        if (topPlaceholderHeight == -1) {
            return true
        }
        topPlaceholderHeight = -1
        notifyItemChanged(headerCount + 0)
        return true
    }


    open fun getBottomView(): View? = null
    open fun getBottomLayoutRes(): Int = -1
    open fun createBottomViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }

    open fun showBottomPlaceholder(height: Int): Boolean {
        if (bottomCount != 1) {
            return false
        }
        bottomPlaceholderHeight = height
        // The bottom row follows the header and top rows.
        notifyItemChanged(headerCount + 0 + topCount)
        return true
    }

    open fun hideBottomPlaceholder(): Boolean {
        if (bottomCount != 1) {
            return false
        }
        if (bottomPlaceholderHeight == -1) {
            return true
        }
        bottomPlaceholderHeight = -1
        notifyItemChanged(headerCount + 0 + topCount)
        return true
    }


    open fun getFooterView(): View? = null
    open fun getFooterLayoutRes(): Int = -1
    open fun createFooterViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }


    open fun showFooter() {
        if (footerCount == 1) {
            return
        }
        footerCount = 1
        // With footerCount now 1, itemCount - 1 is the last position, where the footer was added.
        notifyItemInserted(itemCount - footerCount)
    }

    /**
     * Inserting at 0 shifts every other row down by one.
     */
    open fun showHeader() {
        if (headerCount == 1) {
            return
        }
        headerCount = 1
        notifyItemInserted(0)
    }

    /**
     * Rebuilds dataList with the chosen item first, then reports a changed range instead of a
     * move.
     */
    open fun moveItemToTop(position: Int) {
        val item = dataList[position]
        val tempList = ArrayList<T>()
        tempList.add(item)
        dataList.removeAt(position)
        tempList.addAll(dataList)
        dataList = tempList
        notifyItemRangeChanged(
            headerCount + topCount + bottomCount,
            itemCount - footerCount
        )
    }

    open fun hideFooter() {
        if (footerCount == 0) {
            return
        }
        footerCount = 0
        // With footerCount now 0, itemCount equals the footer's old position, e.g. header 1, 3
        // items and footer 1 gives 5 rows, so position 4 is removed.
        notifyItemRemoved(itemCount - footerCount)
    }

    open fun hideHeader() {
        if (headerCount == 0) {
            return
        }
        headerCount = 0
        notifyItemRemoved(0)
    }


    open fun getItemView(): View? = null
    open fun getItemLayoutRes(): Int = -1
    open fun createItemViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }


    abstract fun bindItem(holder: BaseRecyclerViewHolder, position: Int)

    open fun bindItemWithPayload(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {}

    /**
     * Reuses the view's current layout params and changes only the height.
     */
    open fun bindTopPlaceholder(holder: BaseRecyclerViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = if (topPlaceholderHeight < 0) 0 else topPlaceholderHeight
        holder.itemView.layoutParams = layoutParams
    }

    open fun bindBottomPlaceholder(holder: BaseRecyclerViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height =
            if (bottomPlaceholderHeight < 0) 0 else bottomPlaceholderHeight
        holder.itemView.layoutParams = layoutParams
    }

    open fun bindFooter(holder: BaseRecyclerViewHolder) {}

    /**
     * Checks run in slot order; any position that matches no slot is a data row, e.g. with all
     * four slots and 2 items, positions 3 and 4 are data and 5 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        var type = ITEM_VIEW_TYPE
        if (headerCount == 1 && position == 0) {
            type = headerViewType
        } else if (topCount == 1 && position == headerCount + 0) {
            type = topViewType
        } else if (bottomCount == 1 && position == headerCount + 0 + topCount) {
            type = bottomViewType
        } else if (footerCount == 1 && position == itemCount - 1) {
            type = footerViewType
        }
        return type
    }

    /**
     * A view from the getter wins over inflating the layout resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == headerViewType) {
            return createHeaderViewHolder(getHeaderView()
                ?: inflater.inflate(getHeaderLayoutRes(), parent, false))
        } else if (viewType == topViewType) {
            return createTopViewHolder(getTopView()
                ?: inflater.inflate(getTopLayoutRes(), parent, false))
        } else if (viewType == bottomViewType) {
            return createBottomViewHolder(getBottomView()
                ?: inflater.inflate(getBottomLayoutRes(), parent, false))
        } else if (viewType == footerViewType) {
            return createFooterViewHolder(getFooterView()
                ?: inflater.inflate(getFooterLayoutRes(), parent, false))
        } else if (viewType == ITEM_VIEW_TYPE) {
            return createItemViewHolder(getItemView()
                ?: inflater.inflate(getItemLayoutRes(), parent, false))
        }
        return createItemViewHolder(null)
    }

    /**
     * An index out of range gives null instead of throwing, so the click handlers skip the
     * callback.
     */
    open fun getItem(position: Int): T? {
        return try {
            dataList[position]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * position is a dataList index; a null item keeps the stored element and only rebinds it.
     */
    open fun refreshItem(position: Int, item: T?=null) {
        if(item !=null){
            dataList[position] = item
        }
        notifyItemChanged(headerCount + topCount + bottomCount + position)
    }

    open fun refreshItemWithPayload(position: Int, item: T?=null, payload: Any?= null) {
        if(item !=null){
            dataList[position] = item
        }
        notifyItemChanged(headerCount + topCount + bottomCount + position, payload)
    }

    /**
     * The range change that follows makes rows after the insert rebind with their shifted indices.
     */
    open fun insertItem(position: Int, item: T) {
        dataList.add(position, item)
        notifyItemInserted(headerCount + topCount + bottomCount + position)
        // 所有item重新排序
        notifyItemRangeChanged(
            headerCount + topCount + bottomCount,
            itemCount - footerCount
        )
    }

    open fun addItem(item: T) {
        dataList.add(item)
        // After the append, the new row is the last before the footer.
        notifyItemInserted(itemCount - footerCount - 1)
    }

    open fun addAll(list: List<T>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        // Taken before adding so the range starts at the first new row; e.g. header 1, 3 items,
        // footer 1 gives start 4, and adding 2 reports 2 rows inserted there.
        val start = itemCount - footerCount
        dataList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * -1 is RecyclerView's no-position value; positions outside dataList are ignored.
     */
    open fun removeItem(position: Int) {
        if (position == -1 || dataList.isEmpty()) {
            return
        }
        if (position >= dataList.size) {
            return
        }
        // Computed before removal so it names the removed row's adapter position.
        val start = headerCount + topCount + bottomCount + position
        dataList.removeAt(position)
        notifyItemRemoved(start)
        // 所有item重新排序
        notifyItemRangeChanged(
            headerCount + topCount + bottomCount,
            itemCount - footerCount
        )
    }

    open fun clearItems() {
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * A null or empty list clears everything; otherwise old items are cleared with a full refresh
     * and the new ones reported as a range insert.
     */
    open fun setData(list: List<T>?) {
        if (list == null || list.isEmpty()) {
            clearItems()
        } else if (dataList.size == 0) {
            addAll(list)
        } else if (dataList.size != 0) {
            clearItems()
            addAll(list)
        }
    }

    /**
     * Old rows are removed with a remove animation and the new list is added after delay
     * milliseconds; in between dataList is empty.
     */
    open fun setDataWithAnim(list: List<T>?, delay: Long = 300L) {
        if (list == null || list.isEmpty()) {
            clearItems()
        } else if (dataList.size == 0) {
            addAll(list)
        } else if (dataList.size != 0) {
            val cumSize = dataList.size
            dataList.clear()
            notifyItemRangeRemoved(headerCount + bottomCount + topCount, cumSize)
            // Handler() posts to the calling thread's Looper.
            Handler().postDelayed({addAll(list) }, delay)
        }
    }

    /**
     * Left empty; all binding happens in the payload overload below.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {}
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The superclass call forwards to the empty two-argument overload.
        super.onBindViewHolder(holder, position, payloads)
        val viewType = getItemViewType(position)
        if (viewType == headerViewType) {
            holder.itemView.setOnClickListener {
                onHeaderClickListener?.invoke(headerData)
            }
            if (payloads.isNotEmpty()) {
                bindHeaderWithPayload(holder)
            } else {
                bindHeader(holder)
            }
        } else if (viewType == topViewType) {
            bindTopPlaceholder(holder)
        } else if (viewType == bottomViewType) {
            bindBottomPlaceholder(holder)
        } else if (viewType == ITEM_VIEW_TYPE) {
            // Converts the adapter position to a dataList index by removing the slot rows.
            val index = position - headerCount - topCount - bottomCount
            // 设置点击事件
            var isSingleClick = false
            // The flag belongs to this bind and blocks repeat clicks for 600 ms: taps at 0 and 300
            // ms fire once, a tap at 700 ms fires again.
            holder.itemView.setOnClickListener {
                MainScope().launch {
                    if (!isSingleClick) {
                        getItem(index)
                            ?.let { it1 -> onItemClickListener?.invoke(it1, index) }
                        isSingleClick = true
                        delay(600)
                        isSingleClick = false
                    }
                }
            }
            holder.itemView.setOnLongClickListener {
                getItem(index)?.let { item -> onItemLongClickListener?.invoke(item, index) }
                // Returning true consumes the long press so no click follows.
                true
            }
            if (payloads.isNotEmpty()) {
                bindItemWithPayload(holder, index, payloads)
            } else {
                bindItem(holder, index)
            }

        } else if (viewType == footerViewType) {
            // 设置点击事件
            var isSingleClick = false
            // Same 600 ms guard as data rows, so repeated taps request at most one load per
            // window.
            holder.itemView.setOnClickListener {
                MainScope().launch {
                    if (!isSingleClick) {
                        onLoadMoreListener?.invoke()
                        isSingleClick = true
                        delay(600)
                        isSingleClick = false
                    }
                }
            }
            bindFooter(holder)
        }
    }


    /**
     * Final so the row count always matches the slot counts and dataList.
     */
    final override fun getItemCount(): Int {
        return headerCount + topCount + bottomCount + dataList.size + footerCount
    }

    /**
     * Notifies from the first data row with itemCount - footerCount as the count.
     */
    open fun refreshDataItems() {
        notifyItemRangeChanged(
            headerCount + topCount + bottomCount,
            itemCount - footerCount
        )
    }

    /**
     * Covers exactly the data rows, counting dataList.size from the first one.
     */
    open fun refreshDataOnly() {
        notifyItemRangeChanged(headerCount + bottomCount + topCount, dataList.size)
    }
}
