/*
 * Binds each top-level book row: its name, an in-use icon and a nested list of its second-level
 * children. Each child node is wrapped in a LevelTwoItem and given to a fresh BookParentAdapter
 * with the same two callbacks. The ivChange button selects the book through onSelectCurrent and
 * drops repeat taps.
 */
package com.miririo.mod_main.module.book

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookTreeAdapter(private val onSelectCurrent: (Long, String) -> Unit, private val onToggleInclude: (Long, Boolean) -> Unit) :
    BaseQuickAdapter<BookManagerViewModel.LevelOneItem, BaseViewHolder>(R.layout.item_book_manager_main) {

    override fun convert(holder: BaseViewHolder, item: BookManagerViewModel.LevelOneItem) {
        val node = item.node
        val tvMainBookName = holder.getView<TextView>(R.id.tvMainBookName)
        val ivMainUsing = holder.getView<ImageView>(R.id.ivMainUsing)
        val rvLevel2 = holder.getView<RecyclerView>(R.id.rvLevel2)
        val ivChange = holder.getView<ImageView>(R.id.ivChange)

        tvMainBookName.text = node.name
        ivMainUsing.isVisible = node.isInUse

        // Setup Level 2 RecyclerView
        rvLevel2.layoutManager = LinearLayoutManager(holder.itemView.context)
        val parentAdapter = BookParentAdapter(onSelectCurrent, onToggleInclude)
        rvLevel2.adapter = parentAdapter
        
        // The wrappers are rebuilt on each bind but point at the same node objects, so expansion
        // and include flags stored on the nodes survive the rebind.
        val level2Items = node.children.map { BookManagerViewModel.LevelTwoItem(it) }
        parentAdapter.setList(level2Items)

        // Ignore repeated clicks for 600 ms
        var isSingleClick = false
        ivChange.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onSelectCurrent(node.id, node.name)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
