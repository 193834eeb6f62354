/*
 * Draws one child icon in a group's grid. It loads the image, or null when the URL is empty, and
 * picks the pay or income background selector from categoryType. The content view is marked
 * selected when the item's id equals selectedId, which the parent adapter assigns before each
 * refresh.
 */
package com.miririo.mod_main.module.category

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryIconChildBean
import image.ImageLoader

class CategoryAddChildAdapter : BaseQuickAdapter<CategoryIconChildBean,BaseViewHolder>(R.layout.item_category_add_child) {

    /**
     * The default of -1 leaves every item unselected until the parent adapter assigns a real id.
     */
    var selectedId = -1L
    var categoryType = 2

    override fun convert(holder: BaseViewHolder, item: CategoryIconChildBean) {
        val iconView = holder.getView<ImageView>(R.id.iv_icon)
        val contentView = holder.getView<LinearLayout>(R.id.ll_content)
        if (item.imageUrl.isNotEmpty()) {
            ImageLoader.load(iconView, item.imageUrl)
        } else {
            ImageLoader.load(iconView, null)
        }
        if (categoryType == 2) {
            iconView.setBackgroundResource(R.drawable.selector_category_icon_bg)
        } else {
            iconView.setBackgroundResource(R.drawable.selector_category_income_icon_bg)
        }
        // Setting isSelected switches the selector drawables into their selected state for this
        // item only.
        contentView.isSelected = selectedId == item.id
    }
}
