/*
 * Shows top-level book nodes as rows, each with a select toggle and a nested list of its children.
 * The children are wrapped as level-two items and handed to a new BookShareLevel2Adapter. The same
 * onSelectCurrent callback is passed down, so a toggle at any depth reports the node id, its name
 * and its new select state to one handler. Selection is stored on the node objects, so each rebind
 * reads back what a click wrote.
 */
package com.miririo.mod_main.module.share

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.module.book.BookManagerViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookShareLevel1Adapter(private val onSelectCurrent: (nodeId: Long, name: String, del: Boolean) -> Unit) :
    BaseQuickAdapter<BookManagerViewModel.LevelOneItem, BaseViewHolder>(R.layout.item_book_share_level_1) {

    /**
     * Ids of nodes clicked within the last 600 ms. It is shared by every row of this adapter, and
     * each entry is removed by the coroutine that added it.
     */
    private val clickedNodeIds = HashSet<Long>()

    override fun convert(holder: BaseViewHolder, item: BookManagerViewModel.LevelOneItem) {
        val node = item.node;
        val tvMainBookName = holder.getView<TextView>(R.id.tvMainBookName);
        val rvLevel2 = holder.getView<RecyclerView>(R.id.rvLevel2);
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect);
        tvMainBookName.text = node.name;
        ivSelect.isSelected = node.isSelect;
        rvLevel2.layoutManager = LinearLayoutManager(holder.itemView.context);
        // A new child adapter is built on every bind, so the nested rows are rebuilt from
        // node.children each time this row is rebound.
        var adapter = BookShareLevel2Adapter(onSelectCurrent);
        rvLevel2.adapter = adapter;
        var ls2 = node.children.map { BookManagerViewModel.LevelTwoItem(it) };
        adapter.setList(ls2);

        // 600ms 内忽略重复点击
        ivSelect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MainScope().launch {
                    // A second click on the same node before the delay ends returns here without
                    // toggling. For example, clicks at 0 ms and 300 ms flip the node once, and a
                    // click at 700 ms flips it again.
                    if (node.id in clickedNodeIds) return@launch
                    node.isSelect = !node.isSelect;
                    onSelectCurrent(node.id, node.name, node.isSelect);
                    // The rebind redraws ivSelect from node.isSelect and rebuilds the nested list.
                    notifyItemChanged(holder.layoutPosition);
                    clickedNodeIds.add(node.id)
                    delay(600)
                    clickedNodeIds.remove(node.id)
                }
            }

        });
    }
}
