/*
 * Lists category selections as rows, each holding a nested vertical list backed by a
 * FloatCategoryAdapter. Each holder builds its inner list once when it is created, and binding a
 * row only scrolls that inner list to the item's selected position.
 */
package com.miririo.mod_main.accessibility.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bill4.CategoryVO
import category.CategorySelection
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.service.helper.FloatCategoryAdapter

class WindowTabAdapter : BaseQuickAdapter<CategorySelection, WindowTabAdapter.ViewHolder>(R.layout.item_float_category_choice_parent) {

    var categoryListener: ((CategoryVO) -> Unit)? = null

    override fun convert(holder: ViewHolder, item: CategorySelection) {
        // 滚动到选中分类位置
        holder.recyclerView.scrollToPosition(item.selectPos)
    }

    inner class ViewHolder(itemView: View): BaseViewHolder(itemView) {
        var recyclerView: RecyclerView = getView<RecyclerView>(R.id.rv_list)
        var categoryAdapter: FloatCategoryAdapter? = FloatCategoryAdapter()

        init {
            recyclerView.apply {
                adapter = categoryAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

}
