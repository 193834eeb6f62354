/*
 * Binds one FloatCategoryListBean per row, where each row holds its own nested
 * CategoryPayChoiceAdapter grid of categories. convert passes the row's list, pay type and
 * selected id to that nested adapter and attaches a click listener tied to the current holder. A
 * tap in the nested grid stores the tapped id as selected, reports it through
 * categoryChangeListener, and redraws the nested grid.
 */
package com.miririo.mod_main.service.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.FloatCategoryListBean
import com.miririo.mod_main.module.bill.edit.CategoryPayChoiceAdapter

/**
 * 悬浮窗分类adapter
 */
class FloatCategoryAdapter :
    BaseQuickAdapter<FloatCategoryListBean, FloatCategoryAdapter.ViewHolder>(R.layout.item_float_category_choice_parent) {

    /**
     * Called with the row's layout position, the tapped category id and a pay type; when null,
     * taps still change the selection but nothing is reported.
     */
    var categoryChangeListener: ((Int, Long, Int) -> Unit)? = null//分类改变 position id type

    override fun convert(holder: ViewHolder, item: FloatCategoryListBean) {
        //分类
        holder.categoryAdapter?.setList(item.list)
        // payType and categoryId are read by the nested adapter, presumably when drawing which
        // category is selected.
        holder.categoryAdapter?.payType = item.categoryType
        holder.categoryAdapter?.categoryId = item.selectCategoryId
        //category点击
        holder.categoryAdapter?.setOnItemClickListener(
            OnCategoryItemClickListener(
                holder,
                this
            )
        )
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var categoryAdapter: CategoryPayChoiceAdapter? = CategoryPayChoiceAdapter()

        /**
         * Every holder gets a fresh nested adapter, laid out as a four-column grid.
         */
        init {
            getView<RecyclerView>(R.id.rv_list).apply {
                layoutManager = GridLayoutManager(context, 4)
                adapter = categoryAdapter
            }
        }
    }

    /**
     * 分类点击事件
     */
    class OnCategoryItemClickListener(
        private val holder: ViewHolder,
        private val floatAdapter: FloatCategoryAdapter
    ) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val categoryAdapter = holder.categoryAdapter
            categoryAdapter?.apply {
                // Inside apply, getItem resolves to the nested adapter, so position indexes the
                // tapped row's category list.
                categoryAdapter.categoryId = getItem(position).id
                // first row reports type 2, every other row type 1
                val payType = if (holder.layoutPosition == 0) 2
                else {
                    1
                }
                // Example: a tap on the third category in the second row reports position 1, that
                // category's id and type 1.
                floatAdapter.categoryChangeListener?.invoke(
                    holder.layoutPosition,
                    holder.categoryAdapter!!.getItem(position).id,
                    payType
                )
                // Redraws the whole nested grid so the previous selection is cleared.
                notifyDataSetChanged()
            }
        }
    }
}
