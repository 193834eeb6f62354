/*
 * Fills each item_target_history row from a target record: the status picks the row background,
 * the planned and saved amounts go through formatCents, and a start-to-end date range is shown.
 */
package com.miririo.mod_main.module.target.index

import android.widget.LinearLayout
import android.widget.TextView
import app.format.formatCents
import app.util.TimeUtils
import app.date.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.widgets.FontTextView
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.TargetRemoteBean

class TargetHistoryAdapter :
    BaseQuickAdapter<TargetRemoteBean, BaseViewHolder>(R.layout.item_target_history) {

    override fun convert(holder: BaseViewHolder, item: TargetRemoteBean) {
        val llTarget = holder.getView<LinearLayout>(R.id.ll_target)
        val tvMoney = holder.getView<FontTextView>(R.id.tv_money)
        val tvCurrentMoney = holder.getView<TextView>(R.id.tv_current_money)
        val tvTime = holder.getView<TextView>(R.id.tv_time)

        // 设置背景
        if (item.status == 1) {
            llTarget.setBackgroundResource(R.drawable.target_history_done)
        } else {
            llTarget.setBackgroundResource(R.drawable.target_history_no_done)
        }

        tvMoney.text = item.plan_money.formatCents()
        
        tvCurrentMoney.text = "已存：￥" + item.save_money.formatCents()
       
        // add_time is multiplied by 1000 before formatting, e.g. 60 becomes 60000, and the end
        // date is then derived from this formatted start text plus item.days rather than from the
        // raw timestamp.
        val startDate = TimeUtils.formatTime(item.add_time * 1000L)
        val endDate: String = DateUtils.addDays(startDate, item.days)
        tvTime.text = "$startDate" + "至" + endDate
    }
}
