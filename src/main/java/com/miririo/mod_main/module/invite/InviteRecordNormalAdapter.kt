/*
 * Shows each invite record in a list row, with the invitee's nickname and the creation time
 * formatted as a date.
 */
package com.miririo.mod_main.module.invite

import app.date.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.InviteList

open class InviteRecordNormalAdapter: BaseQuickAdapter<InviteList, BaseViewHolder>(R.layout.item_invite_record) {

    override fun convert(holder: BaseViewHolder, item: InviteList) {
        // The code multiplies create_time by 1000 before formatting with the yyyy.MM.dd pattern,
        // so a stored value of 5 reaches formatTime as 5000.
        holder.setText(R.id.tv_name,item.nickname)
            .setText(R.id.tv_time,DateUtils.formatTime(item.create_time * 1000,"yyyy.MM.dd"))
    }
}
