/*
 * Lists invite rule entries, each row showing a count and a number of days. Rows alternate between
 * two background colours by their position in the list.
 */
package com.miririo.mod_main.module.invite

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.InviteConfig

class InviteRuleAdapter: BaseQuickAdapter<InviteConfig, BaseViewHolder>(R.layout.item_invite_rule) {

    override fun convert(holder: BaseViewHolder, item: InviteConfig) {
        holder.setText(R.id.tv_num,item.num.toString())
            .setText(R.id.tv_day,item.days.toString())

        val llItem = holder.getView<LinearLayout>(R.id.ll_item)
        // Even positions get colorWhiteTextFa and odd positions get colorInviteItemBg, so rows 0,
        // 2, 4 share one colour and rows 1, 3 the other. Both branches set a colour, so a recycled
        // row view never keeps the colour from its last position.
        if (holder.layoutPosition % 2 == 0) {
            llItem.setBackgroundColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa))
        } else {
            llItem.setBackgroundColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorInviteItemBg))
        }

    }
}
