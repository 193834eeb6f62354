/*
 * Binds each book to a row with its name and cover, shows the check icon only on the row whose id
 * equals selectedBookId, and passes the tapped book's id to onBookSelected. A tap only reports the
 * id; the marker here follows selectedBookId as set at construction.
 */
package com.miririo.mod_main.module.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookItemBean

/**
 * 第三层书籍选择 Adapter
 */
class BookChoiceLevel3Adapter(
    private var selectedBookId: Long,
    private val onBookSelected: (Long) -> Unit
) :
    BaseQuickAdapter<BookItemBean, BaseViewHolder>(R.layout.item_book_choice_level3) {

    override fun convert(holder: BaseViewHolder, item: BookItemBean) {
        val ivCover = holder.getView<ImageView>(R.id.ivChildCover)
        val tvName = holder.getView<TextView>(R.id.tvChildName)
        val ivSelected = holder.getView<ImageView>(R.id.ivChildSelected)
        tvName.text = item.name

        // 根据 imageUrl 是否为空决定加载本地还是网络图片
        if (item.imageUrl.isNotEmpty()) {
            // A non-empty imageUrl shows the default drawable as a placeholder until Glide's load
            // finishes.
            Glide.with(context)
                .load(item.imageUrl)
                .placeholder(R.drawable.book_image_default)
                .into(ivCover)
        } else {
            // 如果 imageUrl 为空，加载本地默认图标
            ivCover.setImageResource(R.drawable.book_image_default)
        }

        // 控制选中显示
        ivSelected.visibility = if (item.id == selectedBookId) View.VISIBLE else View.GONE

        // 点击选中
        holder.itemView.setOnClickListener {
            // Each rebind sets a new listener, so a recycled row reports its current item's id.
            onBookSelected(item.id)
        }

    }
}
