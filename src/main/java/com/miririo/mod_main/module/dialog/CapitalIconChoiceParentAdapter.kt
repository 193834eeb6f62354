/*
 * Binds each icon group by setting the title, loading the group's icons into the holder's nested
 * adapter and relaying icon taps along with that group's title.
 */
package com.miririo.mod_main.module.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountIconBean
import com.miririo.mod_main.bean.AccountIconParentItem

class CapitalIconChoiceParentAdapter :
    BaseQuickAdapter<AccountIconParentItem, VH>(R.layout.item_capital_icon_parent) {

    var onIconSelected: ((String, AccountIconBean) -> Unit)? = null

    override fun convert(holder: VH, item: AccountIconParentItem) {
        holder.titleView.text = item.title
        // The nested list is replaced and the listener reassigned on every bind, so a reused
        // holder reports the title of its current group.
        holder.adapter.setNewInstance(item.item)
        holder.adapter.onIconClick = {
            onIconSelected?.invoke(item.title, it)
        }
    }
}
