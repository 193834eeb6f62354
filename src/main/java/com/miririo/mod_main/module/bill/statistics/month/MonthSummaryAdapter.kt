/*
 * Binds one month's row: its title, plus income, expenses and balance formatted from cents with
 * formatCents(false). It uses the same row layout and view ids as YearSummaryAdapter.
 */
package com.miririo.mod_main.module.bill.statistics.month

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import app.format.formatCents
import we.MonthSummaryItem

class MonthSummaryAdapter : BaseQuickAdapter<MonthSummaryItem, BaseViewHolder>(
    R.layout.item_month_tatistics
) {
    override fun convert(holder: BaseViewHolder, item: MonthSummaryItem) {
        holder.setText(R.id.tv_month, item.monthTitle)
        holder.setText(R.id.tv_income, item.income.formatCents(false))
        holder.setText(R.id.tv_pay, item.expenses.formatCents(false))
        holder.setText(R.id.tv_balance, item.balance.formatCents(false))
    }
}
