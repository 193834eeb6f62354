/*
 * Binds each search-history string to the tvName text of an item row. Taps on that text report the
 * tapped string through itemClickListener, and with no listener set they do nothing.
 */
package com.miririo.mod_main.module.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R

/**
 * @name：SearchHistoryAdapter
 * @description：历史搜索适配器
 */
class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {

    var itemClickListener: ((String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvTitle = holder.getView<TextView>(R.id.tvName)
        tvTitle.text = item
        tvTitle.setOnClickListener {
            itemClickListener?.invoke(item)
        }

    }
}
