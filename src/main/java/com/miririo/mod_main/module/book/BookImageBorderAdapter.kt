/*
 * Grid adapter for cover border images. It loads each item's thumbnail and shows the in-use mark
 * only on the item whose image_url equals selectedImageUrl; paging support comes from
 * LoadMoreModule.
 */
package com.miririo.mod_main.module.book

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookImageCoverBorderBean
import image.ImageLoader
import com.chad.library.adapter.base.module.LoadMoreModule

class BookImageBorderAdapter : BaseQuickAdapter<BookImageCoverBorderBean, BaseViewHolder>(R.layout.item_book_image_border),
    LoadMoreModule {
    /**
     * Read only while binding, so after changing it the caller must refresh the rows.
     */
    var selectedImageUrl: String = ""

    override fun convert(holder: BaseViewHolder, item: BookImageCoverBorderBean) {
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        val ivUsing = holder.getView<ImageView>(R.id.ivUsing)
        ImageLoader.load(ivCover, item.thumb_url, R.drawable.book_image_default, R.drawable.book_image_default)
        // Matched on the full image_url; thumb_url is used only for display.
        if (selectedImageUrl == item.image_url) {
            ivUsing.visibility = View.VISIBLE
        } else {
            ivUsing.visibility = View.GONE
        }
    }
}
