package com.miririo.mod_main.module.invite

import android.content.Context
import com.miririo.mod_main.bean.InviteList

/** Invite records that repeat without end, for the auto-scrolling list of more than 4 records. */
class InviteRecordAdapter(context: Context, list: ArrayList<InviteList>) : InviteRecordNormalAdapter() {
    init {
        setList(list)
    }

    override fun getItemCount() = if (data.isEmpty()) 0 else Int.MAX_VALUE

    override fun getItem(position: Int) = data[position % data.size]
}
