/*
 * Shows import-log entries as rows in a list that can load more, with the file name, the image,
 * and the creation time followed by a completed or unfinished label. Each row has a delete button.
 * Tapping it passes the entry's id and the row's current position to onItemClick. Repeat taps are
 * ignored for a short time, tracked separately for each binding.
 */
package com.miririo.mod_main.module.input_bill

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.date.DateUtils
import image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BillImportLogBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputRecordAdapter :
    BaseQuickAdapter<BillImportLogBean, BaseViewHolder>(R.layout.item_input_record), LoadMoreModule {
    /**
     * This is set by the owner and receives the entry id and the row's position. While it is null,
     * delete taps do nothing.
     */
    var onItemClick: ((id: Int, position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: BillImportLogBean) {
        val ivLogo = holder.getView<ImageView>(R.id.ivLogo)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        // Each bind gets its own flag, captured only by this listener, so the debounce resets
        // whenever the row is bound again.
        var isSingleClick = false
        holder.getView<FrameLayout>(R.id.fl_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    // The position is read at tap time, not bind time, so it reflects any moves
                    // since the row was bound.
                    val position = holder.layoutPosition
                    onItemClick?.invoke(item.id, position)

                    // 防抖
                    isSingleClick = true
                    // Each tap starts a new coroutine. A tap within 600 ms of the last one sees
                    // the flag still true and returns.
                    delay(600)
                    isSingleClick = false

                }
            }

        })


        tvName.text = item.fileName
        ImageLoader.loadImage(ivLogo, item.imageUrl)
        // createTime is multiplied by 1000 before formatting. A status of 1 gives the completed
        // label, and any other value gives the unfinished one.
        tvTime.text = DateUtils.formatTime(item.createTime * 1000) + " " + (if (item.status == 1) {
            "已完成"
        } else {
            "未完成"
        })

    }
}
