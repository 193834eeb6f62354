/*
 * Binds each bill-source row by putting the bean's title into tvSourceItem and handing its
 * image_url to ImageLoader for ivIcon.
 */
package com.miririo.mod_main.module.input_bill

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BillSourceBean
import image.ImageLoader

class BillSourceAdapter : BaseQuickAdapter<BillSourceBean, BaseViewHolder>(R.layout.item_bill_source)  {
    override fun convert(helper: BaseViewHolder, item: BillSourceBean) {
        val billCategoryName = helper.getView<TextView>(R.id.tvSourceItem)
        val icon = helper.getView<ImageView>(R.id.ivIcon)
        billCategoryName.text = item!!.title
        // The URL is passed on exactly as the bean holds it, and ImageLoader does the loading.
        ImageLoader.load(icon, item.image_url)
    }
}
