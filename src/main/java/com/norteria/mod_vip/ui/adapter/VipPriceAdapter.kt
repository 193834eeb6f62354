/*
 * Renders each VIP package as a card showing its title, price, optional description and tag, and a
 * struck-through original cost. The card whose position equals selectedPosition is drawn as
 * selected. The activity changes selectedPosition and then calls notifyDataSetChanged so every
 * card is rebound.
 */
package com.norteria.mod_vip.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.vip.VipPriceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.mod_vip.R

/**
 * 详细说明：价格
 */
class VipPriceAdapter : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.item_vip_price) {

    /**
     * 详细说明：选中的位置
     *
     * */
    var selectedPosition = -1

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvMarker = holder.getView<TextView>(R.id.tv_marker)
        val tvCost = holder.getView<TextView>(R.id.tv_cost)
        // Strike-through is added to the paint's existing flags.
        tvCost.paint.flags = tvCost.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        // isSelected compares against layoutPosition, so with the default of -1 no card is
        // highlighted.
        holder.setText(R.id.tv_time, item.title)
            .setText(R.id.tv_money, item.money)
            .getView<FrameLayout>(R.id.fl_price)
            .isSelected = selectedPosition == holder.layoutPosition
        // Empty content or marker hides that view, and the else branches restore visibility when a
        // recycled view is reused.
        if (item.content.isNotEmpty()) {
            tvContent.visibility = View.VISIBLE
            tvContent.text = item.content
        } else {
            tvContent.visibility = View.GONE
        }

        if (item.marker.isNotEmpty()) {
            tvMarker.visibility = View.VISIBLE
            tvMarker.text = item.marker
        } else {
            tvMarker.visibility = View.GONE
        }
        tvCost.text = "原价${item.cost}元"
    }
}
