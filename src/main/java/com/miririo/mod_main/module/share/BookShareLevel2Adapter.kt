/*
 * Binds level-two nodes: each row has a name, a cover image, a select toggle and an expandable
 * nested list of node.children shown by BookShareLevel3Adapter. The select and expand flags live
 * on the node, and notifyItemChanged rebinds the row. That rebind reads the flags back to set
 * ivSelect, the arrow image and the nested list's visibility. Unlike the level-one adapter, clicks
 * here have no repeat guard, so fast taps each flip the state.
 */
package com.miririo.mod_main.module.share

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.module.book.BookManagerViewModel
import image.ImageLoader

class BookShareLevel2Adapter(private val onSelectCurrent: (nodeId: Long, name: String, del: Boolean) -> Unit) : BaseQuickAdapter<BookManagerViewModel.LevelTwoItem, BaseViewHolder>(R.layout.item_book_share_level_2) {
    override fun convert(holder: BaseViewHolder, item: BookManagerViewModel.LevelTwoItem) {
        val node = item.node;

        val tvParentName = holder.getView<TextView>(R.id.tvParentName)
        val rvLevel3 = holder.getView<RecyclerView>(R.id.rvLevel3)
        val llContainer = holder.getView<LinearLayout>(R.id.llContainer)
        val ivParentArrow = holder.getView<ImageView>(R.id.ivParentArrow)
        val ivParentIcon = holder.getView<ImageView>(R.id.ivParentIcon)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)

        tvParentName.text = node.name
        ivSelect.isSelected = node.isSelect
        // The third callback argument is the state after the flip, so it is true when the node has
        // just become selected.
        ivSelect.setOnClickListener {
            node.isSelect = !node.isSelect
            onSelectCurrent(node.id, node.name, node.isSelect)
            notifyItemChanged(holder.layoutPosition)
        }

        ImageLoader.load(ivParentIcon, node.imageUrl, R.drawable.book_image_default, R.drawable.book_image_default)

        // Tapping the header only flips isExpanded and leaves selection unchanged.
        llContainer.setOnClickListener {
            node.isExpanded = !node.isExpanded;
            notifyItemChanged(holder.layoutPosition);
        }
        // GONE removes the nested list from layout entirely, so a collapsed row takes only its
        // header's height.
        if (node.isExpanded) {
            ivParentArrow.setImageResource(R.drawable.book_up);
            rvLevel3.visibility = View.VISIBLE;
        } else {
            ivParentArrow.setImageResource(R.drawable.book_down);
            rvLevel3.visibility = View.GONE;
        }

        rvLevel3.layoutManager = LinearLayoutManager(holder.itemView.context)
        // Passing the same callback down means level-three toggles reach the same handler as the
        // upper levels.
        var adapter = BookShareLevel3Adapter(onSelectCurrent);
        rvLevel3.adapter = adapter;
        // Children are loaded even while the row is collapsed, so expanding needs only the
        // visibility change made on rebind.
        adapter.setList(node.children)

    }
}
