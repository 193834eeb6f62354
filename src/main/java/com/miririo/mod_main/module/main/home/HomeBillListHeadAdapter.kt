package com.miririo.mod_main.module.main.home

import androidx.recyclerview.widget.LinearLayoutManager
import app.format.formatCents
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListHeadBean
import com.miririo.mod_main.databinding.ItemHomeBillHeadBinding

/**
 * Bills grouped by day: the date ("yyyy-MM-dd") and the day's income and expense over its bills.
 */
class HomeBillListHeadAdapter :
    BaseQuickAdapter<HomeBillListHeadBean, BaseViewHolder>(R.layout.item_home_bill_head) {

    override fun convert(holder: BaseViewHolder, item: HomeBillListHeadBean) {
        val binding = ItemHomeBillHeadBinding.bind(holder.itemView)
        val parts = item.day.split("-")
        binding.time.text = context.getString(R.string.home_day_time, parts[1], parts[2])
        binding.incomePay.text = context.getString(R.string.income) + " " + item.income.formatCents(false) +
            "  " + context.getString(R.string.pay) + " " + item.pay.formatCents(false)
        val itemAdapter = HomeBillListItemAdapter()
        binding.bill.layoutManager = LinearLayoutManager(context)
        binding.bill.adapter = itemAdapter
        itemAdapter.setList(item.list)
    }
}
