/*
 * Binds each cover item to a grid cell. The custom placeholder, with id -1 like the activity's
 * NO_COVER_ID, gets a local drawable and fixed labels. Other items load their image_url, using the
 * same drawable while loading and on error, and get a paid or free tag from is_vip. The in-use
 * marker follows coverUrl, which the activity sets when it builds the adapter.
 */
package com.miririo.mod_main.module.book

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookImageCoverBean
import image.ImageLoader
import com.chad.library.adapter.base.module.LoadMoreModule

class BookImageStoreAdapter :
    BaseQuickAdapter<BookImageCoverBean, BaseViewHolder>(R.layout.item_book_image_store),
    LoadMoreModule {
    var coverUrl: String = ""
    var selectedUrl: String = ""
    private val defaultItemId = -1

    override fun convert(
        holder: BaseViewHolder,
        item: BookImageCoverBean,
    ) {
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        val tvV5Only = holder.getView<TextView>(R.id.tvV5Only)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val ivUsing = holder.getView<ImageView>(R.id.ivUsing)

        if (item.id == defaultItemId) {
            ivCover.setImageResource(R.drawable.book_image_default)
            tvName.text = "自定义图片"
            tvV5Only.text = "自定义"
            tvV5Only.setTextColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorTheme))
        } else {
            ImageLoader.load(
                ivCover,
                item.image_url,
                R.drawable.book_image_default,
                R.drawable.book_image_default,
            )
            tvName.text = item.name

            if (item.is_vip == 1) {
                tvV5Only.text = "V5专享"
                tvV5Only.setTextColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorTheme))
            } else {
                tvV5Only.text = "免费"
                tvV5Only.setTextColor(context.resources.getColor(com.lanrotro.basicmodule.R.color.colorGrayTextLight9E))
            }
        }

        // The id check stops the placeholder, whose image_url is empty, from being marked in use
        // when coverUrl is also empty.
        if (coverUrl == item.image_url && item.id != defaultItemId) {
            ivUsing.visibility = View.VISIBLE
        } else {
            ivUsing.visibility = View.GONE
        }
    }
}
