/*
 * Binds each HomeBillListBean to an item_today_bill_list row. It loads the category image and
 * shows the title, or the category name when the title is empty. It formats the amount from cents
 * and shows an extra icon for rows that belong to another user.
 */
package com.miririo.mod_main.service.helper

import android.view.View
import android.widget.ImageView
import app.format.formatCents
import app.user.session.UserSessionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListBean
import image.ImageLoader

class TodayBillListAdapter:BaseQuickAdapter<HomeBillListBean, BaseViewHolder>(R.layout.item_today_bill_list){
    override fun convert(holder: BaseViewHolder, item: HomeBillListBean) {
        val ivCategory = holder.getView<ImageView>(R.id.iv_category)
        val ivTogether = holder.getView<ImageView>(R.id.iv_together)
        // The shared icon shows only for a nonzero userId that differs from the signed-in user's
        // id, so a userId of 0 always counts as the user's own row.
        if (item.userId != 0L && item.userId != UserSessionManager.getCurrentUser().user_id) {
            ivTogether.visibility = View.VISIBLE
        } else {
            ivTogether.visibility = View.GONE
        }

        ImageLoader.loadImage(ivCategory, item.imageUrl)
        holder.setText(R.id.tv_category, item.title.ifEmpty { item.cateName })
        // Type 2 gets a leading minus sign, and every other type is shown unsigned.
        if (item.type == 2){
            holder.setText(R.id.tv_money, "-" + item.money.formatCents(false))
        }else{
            holder.setText(R.id.tv_money, item.money.formatCents(false))
        }
    }
}
