/*
 * Shows child book nodes as rows, each with its name, cover and two flag-driven markers: one for
 * include and one for in-use. Tapping the change icon passes the node's id and name to
 * onSelectCurrent. Tapping the include icon flips isIncluded on the node itself, reports the new
 * value through onToggleInclude and rebinds the row. The include icon is shown only for nodes
 * marked isChildOfSelected, so toggling is only reachable on those rows.
 */
package com.miririo.mod_main.module.book

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import image.ImageLoader

class BookChildAdapter(
    private val onSelectCurrent: (Long, String) -> Unit,
    private val onToggleInclude: (Long, Boolean) -> Unit,
) : BaseQuickAdapter<BookManagerViewModel.BookNode, BaseViewHolder>(R.layout.item_book_child) {

    override fun convert(holder: BaseViewHolder, node: BookManagerViewModel.BookNode) {
        val tvChildName = holder.getView<TextView>(R.id.tvChildName)
        val ivChildChange = holder.getView<ImageView>(R.id.ivChildChange)
        val ivChildInclude = holder.getView<ImageView>(R.id.ivChildInclude)
        val ivUsing = holder.getView<ImageView>(R.id.ivUsing)
        val ivChildCover = holder.getView<ImageView>(R.id.ivChildCover)

        tvChildName.text = node.name
        ImageLoader.load(ivChildCover, node.imageUrl, R.drawable.book_image_default, R.drawable.book_image_default)
        ivChildChange.setOnClickListener { onSelectClick(node, it) }

        // GONE rather than INVISIBLE, so hidden markers take no space in the row.
        if (node.isChildOfSelected) {
            ivChildInclude.visibility = View.VISIBLE
        } else {
            ivChildInclude.visibility = View.GONE
        }

        if (node.isInUse) {
            ivUsing.visibility = View.VISIBLE
        } else {
            ivUsing.visibility = View.GONE
        }

        ivChildInclude.isSelected = node.isIncluded
        ivChildInclude.setOnClickListener { onToggleIncludeClick(node, ivChildInclude, holder, it) }
    }

    private fun onSelectClick(item: BookManagerViewModel.BookNode, view: View) {
        onSelectCurrent.invoke(item.id, item.name)
    }

    private fun onToggleIncludeClick(
        item: BookManagerViewModel.BookNode,
        ivChildInclude: ImageView,
        holder: BaseViewHolder,
        view: View,
    ) {
        // The node is changed in place, so later calls to convert read the same value. For
        // example, false becomes true and the icon shows as selected.
        val included = !item.isIncluded
        item.isIncluded = included
        ivChildInclude.isSelected = included
        onToggleInclude.invoke(item.id, included)
        // Rebinds the row at its current position, so convert re-reads every flag from the node
        // that was just changed.
        notifyItemChanged(holder.layoutPosition)
    }
}
