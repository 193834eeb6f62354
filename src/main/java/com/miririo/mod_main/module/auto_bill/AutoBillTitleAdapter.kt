package com.miririo.mod_main.module.auto_bill

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R

/**
 * Binds each title string to a TextView and marks the row at selectedPosition as selected.
 * Changing selectedPosition takes effect only after the list is redrawn.
 */
class AutoBillTitleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_auto_bill_config_title){
    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<TextView>(R.id.tv_title)
        holder.setText(R.id.tv_title, item)
        view.isSelected = selectedPosition == holder.layoutPosition
    }
    /**
     * Starts at 0, so the first title is highlighted before any selection is made.
     */
    var selectedPosition = 0
}
