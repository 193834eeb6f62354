/*
 * Binds each message into a row of a paged list, showing its title, content, formatted send time
 * and an unread marker. Tapping the card opens a detail screen with the message id and row
 * position. Tapping the right-hand area passes the item to an optional callback.
 */
package com.miririo.mod_main.module.message

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.MessageBean
import app.route.RouteNavigator
import app.util.TimeUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class MessageAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message),
    LoadMoreModule {

    /**
     * While this is null, taps on the right-hand area do nothing.
     */
    var clickListener: ((MessageBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
        // sendTime is taken as seconds and converted with toLong() before multiplying by 1000, so
        // the product cannot overflow Int; for example, 60 becomes 60000 ms.
        holder.setText(
            R.id.tv_time,
            TimeUtils.formatTime(item.sendTime.toLong() * 1000, "yyyy-MM-dd HH:mm:ss")
        )

        holder.getView<CardView>(R.id.cv_content).setOnClickListener {
            // holder.layoutPosition is read when the click happens, not at bind time, so it
            // reflects the row's current position.
            RouteNavigator.buildPostcard("/home/MessageDetailActivity").withInt(
                "KEY_NOTICE_ID",
                item.id,
            ).withInt(
                "KEY_NOTICE_POSITION",
                holder.layoutPosition
            )
                .navigation()
        }

        holder.getView<ConstraintLayout>(R.id.cl_right).setOnClickListener {
            clickListener?.invoke(item)
        }
        val view: View = holder.getView(R.id.view_no_read)
        // An isSee value of 0 shows the unread dot and any other value hides it; both branches
        // must run because recycled rows keep their old visibility.
        if (item.isSee == 0) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
