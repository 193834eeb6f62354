package com.miririo.mod_main.module.main.home

import android.os.Bundle
import android.view.View
import app.format.formatCents
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.databinding.ItemHomeBillChildBinding
import image.ImageLoader

/**
 * The bills of one day: category, remark and signed amount; a row opens the bill's detail.
 */
class HomeBillListItemAdapter :
    BaseQuickAdapter<HomeBillListBean, BaseViewHolder>(R.layout.item_home_bill_child) {

    init {
        setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("billId", getItem(position).billId)
            RouteNavigator.navigate("/home/BillDetailActivity", bundle)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HomeBillListBean) {
        val binding = ItemHomeBillChildBinding.bind(holder.itemView)
        ImageLoader.load(binding.categoryIcon, item.imageUrl)
        binding.category.text = item.cateName
        binding.remark.text = item.title
        binding.remark.visibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE
        // Type 2 is an expense, as on the detail page.
        binding.money.text = (if (item.type == 2) "-" else "+") + item.money.formatCents(false)
        // A bill another member wrote into a shared book.
        binding.togetherIcon.visibility =
            if (item.userId != UserSessionManager.getCurrentUser().user_id) View.VISIBLE else View.GONE
        binding.bottomLine.visibility = if (holder.layoutPosition == data.size - 1) View.GONE else View.VISIBLE
    }
}
