/*
 * Renders each NotificationDataBean row with its name and marks the row whose type equals
 * selectedType with a visible check icon and the auxiliary card colour.
 */
package com.miririo.mod_main.module.notification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.NotificationDataBean

class NotificationDataChoiceAdapter: BaseQuickAdapter<NotificationDataBean, BaseViewHolder>(
    R.layout.item_notification_data) {
    /**
     * This is compared with each bean's type, not with the row position. The default 0 marks the
     * "不展示数据" entry.
     */
    var selectedType = 0

    override fun convert(holder: BaseViewHolder, item: NotificationDataBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivSelected = holder.getView<ImageView>(R.id.iv_selected)
        val cvItem = holder.getView<CardView>(R.id.cv_item)

        tvName.text = item.getName()
        // 是否选中
        if (selectedType == item.getType()) {
            ivSelected.visibility = View.VISIBLE
            cvItem.setCardBackgroundColor(this.context.resources.getColor(com.lanrotro.basicmodule.R.color.colorAuxiliary))
        } else {
            ivSelected.visibility = View.GONE
            cvItem.setCardBackgroundColor(this.context.resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa))
        }
    }
}
