/*
 * Binds one icon cell of the account icon grid. It loads the item's image into the ImageView, sets
 * the name text and forwards taps to onIconClick, with repeated taps limited by a short lock.
 */
package com.miririo.mod_main.module.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.AccountIconBean
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CapitalIconChoiceAdapter :
    BaseQuickAdapter<AccountIconBean, BaseViewHolder>(R.layout.item_capital_icon) {

    var onIconClick: ((AccountIconBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: AccountIconBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_icon_name)
        val llItem = holder.getView<LinearLayout>(R.id.llItem)
        // Ignores further clicks for 600 ms after one is handled
        var isSingleClick = false
        llItem.setOnClickListener {
            // Each tap starts a coroutine on the main dispatcher, so the flag is only read and
            // written on the main thread.
            MainScope().launch {
                if (isSingleClick) return@launch
                onIconClick?.invoke(item)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }

        // The same drawable is passed as both fallback arguments.
        ImageLoader.load(
            ivIcon,
            item.image_url,
            com.miririo.lib_repository.R.drawable.capital_icon_1_3,
            com.miririo.lib_repository.R.drawable.capital_icon_1_3
        )
        tvName.text = item.name

    }

}
