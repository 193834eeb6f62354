/*
 * Shows one title per row, marks it selected when item.isSelected is true, and passes the clicked
 * item to onItemClick.
 */
package com.miririo.mod_main.module.book

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R

class BookTitleAdapter(private val onItemClick: (BookManagerViewModel.BookTitleItem) -> Unit) :
    BaseQuickAdapter<BookManagerViewModel.BookTitleItem, BaseViewHolder>(R.layout.item_book_nickname_title) {

    override fun convert(holder: BaseViewHolder, item: BookManagerViewModel.BookTitleItem) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        tvTitle.text = item.name
        tvTitle.isSelected = item.isSelected

        // Nothing here changes isSelected, so the highlight only moves when the rows are bound
        // again with updated items.
        tvTitle.setOnClickListener {
            onItemClick(item)
        }
    }
}
