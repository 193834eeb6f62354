/*
 * Binds one BillDayVO per row to the day statistics item layout: the day label, income and pay
 * formatted from cents, and the balance derived from them.
 */
package com.miririo.mod_main.module.bill.statistics_detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import app.bill4.BillDayVO
import app.format.formatCents

class StatisticsDetailDaySummaryAdapter :
    BaseQuickAdapter<BillDayVO, BaseViewHolder>(
        R.layout.item_day_tatistics,
    ) {
    var selectedPosition = 0

    /** The period the rows belong to: 0 month, 1 year, 2 custom range. */
    private var type = 0

    fun setType(type: Int) {
        this.type = type
    }

    override fun convert(holder: BaseViewHolder, item: BillDayVO) {
        with(holder) {
            setText(R.id.tv_day, item.day)
            setText(R.id.tv_income, item.income.formatCents())
            setText(R.id.tv_pay, item.pay.formatCents())
            // The balance is computed here rather than stored, for example income 1500 and pay
            // 2000 give -500 before formatting.
            setText(R.id.tv_balance, (item.income - item.pay).formatCents(false))
        }

    }
}
