/*
 * Binds one year's row into the same layout as the month rows, with the year label in the month
 * slot and the three amounts formatted from cents with formatCents(false).
 */
package com.miririo.mod_main.module.bill.statistics.year

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.YearSummaryBean
import app.format.formatCents

class YearSummaryAdapter : BaseQuickAdapter<YearSummaryBean, BaseViewHolder>(
    R.layout.item_month_tatistics
) {
    override fun convert(holder: BaseViewHolder, item: YearSummaryBean) {
        holder.setText(R.id.tv_month, item.year)
        holder.setText(R.id.tv_income, item.income.formatCents(false))
        holder.setText(R.id.tv_pay, item.expenses.formatCents(false))
        holder.setText(R.id.tv_balance, item.balance.formatCents(false))
    }
}
