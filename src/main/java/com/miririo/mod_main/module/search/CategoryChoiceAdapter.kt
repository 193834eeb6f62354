/*
 * Shows categories as icon-and-name rows and tracks one selected index in selectedPosition.
 * setSelectedPosition changes that index and refreshes the affected rows, so convert reapplies the
 * icon's selected state; getSelectedItem reads the bean at that index.
 */
package com.miririo.mod_main.module.search

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean

class CategoryChoiceAdapter :
    BaseQuickAdapter<CategoryListBean, BaseViewHolder>(R.layout.item_category_choice) {

    private var selectedPosition = -1 // 保存选中位置，-1 表示无选中

    override fun convert(holder: BaseViewHolder, item: CategoryListBean) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvName = holder.getView<TextView>(R.id.tvName)

        // 设置文本
        tvName.text = item.name

        // 加载网络图片
        Glide.with(context)
            .load(item.imageUrl)
            .error(R.drawable.category_default)
            .into(ivIcon)
        // bindingAdapterPosition是当前item在adapter中的位置，selectedPosition是选中的位置
        ivIcon.isSelected = holder.bindingAdapterPosition == selectedPosition
    }

    // 获取选中项
    fun getSelectedItem(): CategoryListBean? {
        // Returns null for -1 and for any index at or beyond data.size, e.g. 5 when the data holds
        // 3 items.
        return if (selectedPosition in 0..<data.size) data[selectedPosition] else null
    }

    // 设置选中位置
    fun setSelectedPosition(position: Int) {
        // Keeping the old index lets both the deselected and the newly selected row redraw;
        // passing -1 clears the selection and refreshes only the old row.
        val previous = selectedPosition
        selectedPosition = position
        // 刷新之前选中的项
        if (previous >= 0) notifyItemChanged(previous)
        // 刷新当前选中的项
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
    }
}
