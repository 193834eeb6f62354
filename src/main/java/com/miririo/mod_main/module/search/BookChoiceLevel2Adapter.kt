/*
 * Binds the second level of the book picker inside one level-1 row. It shows the name, the cover,
 * a check mark when the item's id equals the id it was built with, and an arrow plus a nested
 * level-3 list when the item has children. It holds no selection logic of its own. Taps on its
 * rows and selections from the level-3 adapter both go through onBookSelected to the level-1
 * adapter. That adapter stores the id and rebinds, replacing this adapter with a new one that
 * carries the new id.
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
 * 二级书籍列表适配器
 */
class BookChoiceLevel2Adapter(
    private var selectedBookId: Long,
    private val onBookSelected: (Long) -> Unit
) : BaseQuickAdapter<BookItemBean, BaseViewHolder>(R.layout.item_book_choice_level2) {

    override fun convert(holder: BaseViewHolder, item: BookItemBean) {
        val bookIcon = holder.getView<ImageView>(R.id.ivParentIcon)
        val bookName = holder.getView<TextView>(R.id.tvParentName)
        val checkIcon = holder.getView<ImageView>(R.id.ivParentSelected)
        val arrowIcon = holder.getView<ImageView>(R.id.ivParentArrow)
        val rvLevel3 = holder.getView<RecyclerView>(R.id.rvLevel3)

        // 绑定二级书籍数据
        bookName.text = item.name
        if (item.imageUrl.isNotEmpty()) {
            Glide.with(context).load(item.imageUrl).placeholder(R.drawable.book_image_default).into(bookIcon)
        } else {
            bookIcon.setImageResource(R.drawable.book_image_default)
        }

        // 处理选中状态
        checkIcon.visibility = if (item.id == selectedBookId) View.VISIBLE else View.GONE

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // Nothing is redrawn here. The parent callback triggers the rebind that moves the
            // check mark.
            onBookSelected(item.id)
        }

        // 处理三级书籍列表
        if (item.children.isNotEmpty()) {
            // The arrow appears only when a level-3 list exists.
            arrowIcon.visibility = View.VISIBLE
            rvLevel3.visibility = View.VISIBLE
            rvLevel3.layoutManager = LinearLayoutManager(holder.itemView.context)
            // The level-3 adapter gets the same selected id, and its selections are forwarded
            // unchanged up the same callback chain.
            val level3Adapter = BookChoiceLevel3Adapter(selectedBookId) { bookId ->
                onBookSelected(bookId)
            }
            rvLevel3.adapter = level3Adapter
            level3Adapter.setList(item.children)
        } else {
            arrowIcon.visibility = View.GONE
            // Hiding both views prevents a recycled row from showing another item's level-3 list.
            rvLevel3.visibility = View.GONE
        }
    }
}
