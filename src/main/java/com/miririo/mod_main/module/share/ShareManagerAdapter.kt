/*
 * Binds each share-manager row's nickname and avatar in a quick adapter that supports load-more,
 * and passes edit and delete icon taps to callbacks the caller sets. Each tap starts a main-thread
 * coroutine. The coroutine checks a flag, calls the callback, then holds the flag set for 600 ms,
 * so fast repeat taps on the same icon are ignored.
 */
package com.miririo.mod_main.module.share

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ShareManagerBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import image.ImageLoader
import com.chad.library.adapter.base.module.LoadMoreModule

class ShareManagerAdapter :
    BaseQuickAdapter<ShareManagerBean, BaseViewHolder>(R.layout.item_share_manager), LoadMoreModule {

    /**
     * Called with the row's item on an edit tap; if it is null, the tap does nothing but still
     * starts the 600 ms lockout.
     */
    var editListener: ((item: ShareManagerBean) -> Unit)? = null
    var deleteListener: ((item: ShareManagerBean) -> Unit)? = null

    override fun convert(
        holder: BaseViewHolder,
        item: ShareManagerBean
    ) = holder.run {
        val ivEdit: ImageView = getView(R.id.ivEdit)
        val ivDelete: ImageView = getView(R.id.ivDelete)
        val tvNickname: TextView = getView(R.id.tvNickname)
        val ivAvatar: ImageView = getView(R.id.ivAvatar)

        tvNickname.text = item.nickname
        ImageLoader.load(ivAvatar,item.avatar,R.drawable.avatar_default,R.drawable.avatar_default)
        // This flag belongs to the edit listener of this binding only, and each rebind of the row
        // starts a new unset one.
        var isEditSingleClick = false

        // Ignore further clicks for 600 ms after one has been handled
        ivEdit.setOnClickListener {
            MainScope().launch {
                // Taps are checked and flagged on the main dispatcher one coroutine at a time, so
                // a second tap within 600 ms returns here.
                if (isEditSingleClick) return@launch
                editListener?.invoke(item)
                isEditSingleClick = true
                delay(600)
                isEditSingleClick = false
            }
        }

        // This is a separate flag, so a recent edit tap does not block a delete tap.
        var isDeleteSingleClick = false
        ivDelete.setOnClickListener {
            MainScope().launch {
                if (isDeleteSingleClick) return@launch
                deleteListener?.invoke(item)
                isDeleteSingleClick = true
                delay(600)
                isDeleteSingleClick = false
            }
        }

    }
}
