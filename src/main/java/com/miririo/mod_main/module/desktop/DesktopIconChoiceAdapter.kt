/*
 * Binds desktop icon choices into a list where the row at `selectedPosition` shows a selected
 * background and label, and the rest are shown as unselected. The position is read only while a
 * row is bound.
 */
package com.miririo.mod_main.module.desktop

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.DesktopIconBean

class DesktopIconChoiceAdapter : BaseQuickAdapter<DesktopIconBean, BaseViewHolder>(R.layout.item_desktop_selected) {
    /**
     * A plain field: setting it does not redraw any rows by itself. It is compared with
     * `layoutPosition`, and the default 0 marks the first row.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: DesktopIconBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvSelect = holder.getView<TextView>(R.id.tv_select)

        val ivVip=holder.getView<ImageView>(R.id.iv_vip)
        // The VIP badge is shown or hidden on every bind, so recycled rows don't keep a stale
        // state.
        if(item.isVip){
            ivVip.visibility= View.VISIBLE
        }else{
            ivVip.visibility= View.GONE
        }

        ivIcon.setImageResource(item.resId)
        if (holder.layoutPosition == selectedPosition) {
            ivIcon.setBackgroundResource(R.drawable.desktop_icon_selected)
            tvSelect.isSelected = true
            tvSelect.text = "已选择"
        } else {
            // Clearing the background and text here undoes a selected look left from a recycled
            // row.
            ivIcon.background = null
            tvSelect.isSelected = false
            tvSelect.text = "未选择"
        }
    }
}
