package com.norteria.mod_vip.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.mod_vip.R

/**
 * 详细说明：等级标题 V1–V5，连线把相邻等级连起来，选中的等级高亮
 */
class VipLevelTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vip_level_title_list) {

    private var selectedPosition = 0

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.layoutPosition
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = item
        tvTitle.isSelected = position == selectedPosition
        holder.getView<View>(R.id.view_line).visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        holder.getView<View>(R.id.view_line_right).visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }
}
