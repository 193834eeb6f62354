package com.norteria.mod_vip.ui.adapter

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.vip.VipPriceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.mod_vip.R

/**
 * 详细说明：等级会员套餐，选中的一项高亮
 */
class VipLevelPriceChoiceAdapter : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.item_vip_level_price) {

    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
        holder.getView<LinearLayout>(R.id.ll_price).isSelected = selectedPosition == holder.layoutPosition
        holder.setText(R.id.tv_content, item.content)
            .setText(R.id.tv_money, item.money)
        val tvMarker = holder.getView<TextView>(R.id.tv_marker)
        tvMarker.text = item.marker
        tvMarker.visibility = if (item.marker.isNotEmpty()) View.VISIBLE else View.GONE
        val tvCost = holder.getView<TextView>(R.id.tv_cost)
        tvCost.paint.flags = tvCost.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvCost.text = "原价${item.cost}元"
    }
}
