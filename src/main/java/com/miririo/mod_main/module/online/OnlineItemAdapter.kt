/*
 * Binds chat message items into a row that holds both a left and a right bubble, choosing which
 * bubble is visible from the item's type and showing the message time as hours and minutes.
 */
package com.miririo.mod_main.module.online

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.OnLineItemBean

class OnlineItemAdapter : BaseQuickAdapter<OnLineItemBean, BaseViewHolder>(R.layout.item_online) {

    override fun convert(holder: BaseViewHolder, item: OnLineItemBean) {
        val leftLayout = holder.getView<LinearLayout>(R.id.ll_left)
        val rightLayout = holder.getView<LinearLayout>(R.id.ll_right)
        val timeText = holder.getView<TextView>(R.id.tv_time)
        val rightContent = holder.getView<TextView>(R.id.tv_content_right)
        val leftContent = holder.getView<TextView>(R.id.tv_content_left)

        // Only type 0 shows the left bubble; any other value, for example 1, hides ll_left and
        // shows ll_right.
        if (item.type == 0) {
            leftLayout.visibility = View.VISIBLE
            rightLayout.visibility = View.GONE
        } else {
            leftLayout.visibility = View.GONE
            rightLayout.visibility = View.VISIBLE
        }

        // Both text views always get the same content, so visibility alone decides the side and a
        // reused row never keeps text from an earlier item.
        rightContent.text = item.content
        leftContent.text = item.content
        // "HH:mm" is a 24-hour pattern, so a time in the afternoon shows as 14:05 rather than
        // 2:05.
        timeText.text = TimeUtils.formatTime(item.time, "HH:mm")
    }
}
