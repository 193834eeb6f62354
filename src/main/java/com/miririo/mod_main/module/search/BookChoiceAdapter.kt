/*
 * Binds the first level of the book picker. Each row shows the book's name and cover, a check mark
 * when its id equals selectedBookId, and, if it has children, a nested list bound by a new
 * BookChoiceLevel2Adapter. One id is the selection for the whole tree. A tap here, or a callback
 * from a nested adapter, stores that id and calls notifyDataSetChanged. The rebind rebuilds the
 * nested adapters with the new id, so deeper check marks refresh too. The dialog reads the final
 * choice with getSelectedBookId.
 */
package com.miririo.mod_main.module.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookItemBean

/**
 * 一级书籍列表适配器
 */
class BookChoiceAdapter(private var selectedBookId: Long = 0) :
    BaseQuickAdapter<BookItemBean, BaseViewHolder>(R.layout.item_book_choice_level1){

    override fun convert(holder: BaseViewHolder, item: BookItemBean) {
        val bookIcon = holder.getView<ImageView>(R.id.ivMainBookIcon)
        val bookName = holder.getView<TextView>(R.id.tvMainBookName)
        val checkIcon = holder.getView<ImageView>(R.id.ivMainSelected)
        val rvLevel2 = holder.getView<RecyclerView>(R.id.rvLevel2)

        // 绑定一级书籍数据
        bookName.text = item.name
        // An empty URL skips Glide and shows the default cover directly. A non-empty URL shows the
        // same image as a placeholder until loading finishes.
        if (item.imageUrl.isNotEmpty()) {
            Glide.with(context).load(item.imageUrl)
                .placeholder(R.drawable.book_image_default)
                .into(bookIcon)
        } else {
            bookIcon.setImageResource(R.drawable.book_image_default)
        }

        // 处理一级书籍选中状态
        checkIcon.visibility = if (item.id == selectedBookId) View.VISIBLE else View.GONE

        // 一级书籍点击事件
        holder.itemView.setOnClickListener {
            selectedBookId = item.id
            // Rebinding every row, not just this one, clears the check mark from the row that was
            // selected before.
            notifyDataSetChanged()
        }

        // 处理二级书籍列表
        if (item.children.isNotEmpty()) {
            rvLevel2.visibility = View.VISIBLE
            rvLevel2.layoutManager = LinearLayoutManager(holder.itemView.context)
            // A fresh level-2 adapter is built on every bind with the id current at that moment.
            // Its callback writes back into this adapter, which then rebinds.
            val level2Adapter = BookChoiceLevel2Adapter(selectedBookId) { bookId ->
                selectedBookId = bookId
                notifyDataSetChanged()
            }
            rvLevel2.adapter = level2Adapter
            level2Adapter.setList(item.children)
        } else {
            rvLevel2.visibility = View.GONE
        }
    }

    /**
     * 设置选中的书籍ID
     */
    fun setSelectedBookId(bookId: Long) {
        // Rows that are already bound redraw their check marks and nested lists with the new id.
        selectedBookId = bookId
        notifyDataSetChanged()
    }

    /**
     * 获取选中的书籍ID
     */
    fun getSelectedBookId(): Long {
        return selectedBookId
    }
}
