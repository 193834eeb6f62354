/*
 * Binds category items for the choice grid: each row loads its icon and name, takes the expense or
 * income icon background from payType, and marks its container selected when its id equals
 * categoryId. Both properties are read only while binding, so a change shows on rows bound after
 * it.
 */
package com.miririo.mod_main.module.bill.edit

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import image.ImageLoader

class CategoryPayChoiceAdapter : BaseQuickAdapter<CategoryListBean, BaseViewHolder>(
    R.layout.item_category_pay_choice
) {
    var categoryId = 0L
    /**
     * 2 selects the expense background; any other value selects the income one.
     */
    var payType = 2
    override fun convert(holder: BaseViewHolder, item: CategoryListBean) {
        val mBinding = holder.getView<ImageView>(R.id.iv_icon)
        val imageViewClick = holder.getView<LinearLayout>(R.id.ll_content)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        ImageLoader.load(mBinding, item.imageUrl)
        tvName.text = item.name
        if (payType == 2) {
            mBinding.setBackgroundResource(R.drawable.selector_category_icon_bg)
        } else {
            mBinding.setBackgroundResource(R.drawable.selector_category_income_icon_bg)
        }
        // Exactly one row is marked selected when ids are unique; categoryId 0 marks none unless
        // some item has id 0.
        imageViewClick.isSelected = categoryId == item.id
    }
}
