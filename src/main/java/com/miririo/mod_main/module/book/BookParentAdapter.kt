/*
 * Binds one second-level node per row: its name, an in-use icon, an include toggle and an
 * expandable nested list of the node's children shown through BookChildAdapter. Both callbacks are
 * passed unchanged to the child adapter, so select and include actions from level two and level
 * three reach the same handlers. Expansion and include state live on the node objects themselves.
 * A row click flips isExpanded and asks the adapter to rebind the row, and convert then reads that
 * flag to show or hide the nested list.
 */
package com.miririo.mod_main.module.book

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import image.ImageLoader

class BookParentAdapter(
    private val onSelectCurrent: (Long, String) -> Unit,
    private val onToggleInclude: (Long, Boolean) -> Unit
) :
    BaseQuickAdapter<BookManagerViewModel.LevelTwoItem, BaseViewHolder>(R.layout.item_book_parent) {

    override fun convert(holder: BaseViewHolder, item: BookManagerViewModel.LevelTwoItem) {
        val node = item.node
        val tvParentName = holder.getView<TextView>(R.id.tvParentName)
        val ivParentChange = holder.getView<ImageView>(R.id.ivParentChange)
        val ivParentInclude = holder.getView<ImageView>(R.id.ivParentInclude)
        val rvLevel3 = holder.getView<RecyclerView>(R.id.rvLevel3)
        val llContainer = holder.getView<LinearLayout>(R.id.llContainer)
        val ivParentArrow = holder.getView<ImageView>(R.id.ivParentArrow)
        val ivParentIcon = holder.getView<ImageView>(R.id.ivParentIcon)
        val ivUsing = holder.getView<ImageView>(R.id.ivUsing)

        tvParentName.text = node.name
        ivParentChange.setOnClickListener {
            onSelectCurrent(node.id, node.name)
        }
        // The include icon appears only for nodes marked isChildOfSelected. Its selected look
        // always mirrors isIncluded, whether or not it is visible.
        ivParentInclude.isVisible = node.isChildOfSelected
        ivUsing.isVisible = node.isInUse
        
        ivParentInclude.isSelected = node.isIncluded
        // Flips node.isIncluded in place and updates the icon directly, so the row is not rebound.
        // The callback receives the new state.
        ivParentInclude.setOnClickListener {
            val newState = !node.isIncluded
            node.isIncluded = newState
            ivParentInclude.isSelected = newState
            onToggleInclude(node.id, newState)
        }

        ImageLoader.load(ivParentIcon, item.node.imageUrl, R.drawable.book_image_default, R.drawable.book_image_default)
        llContainer.setOnClickListener {
            item.node.isExpanded = !item.node.isExpanded
            // layoutPosition gives the row's position at click time, so the right row is rebound
            // even after the list has shifted. The rebind reruns convert, which redraws the arrow
            // and visibility from the flipped flag.
            notifyItemChanged(holder.layoutPosition)
        }

        if (item.node.isExpanded) {
            ivParentArrow.setImageResource(R.drawable.book_up)
            rvLevel3.visibility = View.VISIBLE
        } else {
            ivParentArrow.setImageResource(R.drawable.book_down)
            rvLevel3.visibility = View.GONE
        }

        // A new layout manager and child adapter are created on every bind, including each expand
        // or collapse. The children are loaded even while the list is GONE, so they are already in
        // place when the row is expanded.
        rvLevel3.layoutManager = LinearLayoutManager(holder.itemView.context)
        val adapter = BookChildAdapter(onSelectCurrent, onToggleInclude)
        rvLevel3.adapter = adapter
        adapter.setList(node.children)

    }
}
