/*
 * Binds leaf book nodes directly, with no wrapper item: each row has a name, a cover image and a
 * select toggle. The toggle flips node.isSelect, reports the new state through onSelectCurrent,
 * and rebinds the row.
 */
package com.miririo.mod_main.module.share

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.module.book.BookManagerViewModel
import image.ImageLoader

class BookShareLevel3Adapter(private val onSelectCurrent: (nodeId: Long, name: String, del: Boolean) -> Unit) :
    BaseQuickAdapter<BookManagerViewModel.BookNode, BaseViewHolder>(R.layout.item_book_share_level_3) {

    override fun convert(holder: BaseViewHolder, node: BookManagerViewModel.BookNode) {
        val tvChildName = holder.getView<TextView>(R.id.tvChildName);
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect);
        val ivChildCover = holder.getView<ImageView>(R.id.ivChildCover);

        tvChildName.text = node.name;
        ImageLoader.load(ivChildCover, node.imageUrl, R.drawable.book_image_default, R.drawable.book_image_default)
        ivSelect.isSelected = node.isSelect;
        // Because state is kept on the node, a row scrolled away and rebound shows the same
        // selection. notifyItemChanged refreshes only this row, not the parent rows' select icons.
        ivSelect.setOnClickListener {
            node.isSelect = !node.isSelect;
            onSelectCurrent(node.id, node.name, node.isSelect);
            notifyItemChanged(holder.layoutPosition);
        }
    }
}
