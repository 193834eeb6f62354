/*
 * Binds category beans into editable rows that show a name and an icon loaded by ImageLoader. Taps
 * on a row's more-icon go to clickListener, with a 600 ms guard against repeats. moveItem reorders
 * the backing data in place so the rows follow a drag.
 */
package com.miririo.mod_main.module.category.fragment

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import image.ImageLoader

/**
 * 分类编辑Adapter
 */
class CategoryEditAdapter : BaseQuickAdapter<CategoryListBean, CategoryEditAdapter.CategoryEditViewHolder>(
    R.layout.item_category_edit
) {

    /**
     * Set by the host to receive the bean whose more-icon was tapped; while null, taps do nothing.
     */
    var clickListener: ((CategoryListBean) -> Unit)? = null

    override fun convert(holder: CategoryEditViewHolder, item: CategoryListBean) {
        holder.bind(item)
        val ivMore = holder.ivMore
        // 防止重复点击：600ms 内只响应一次
        var isSingleClick = false
        ivMore.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                clickListener?.invoke(item)
                // The flag is raised after the callback and lowered after 600 ms, so a second tap
                // in that window returns early.
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    /**
     * 移动元素
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= data.size || toPosition >= data.size) {
            return
        }
        // Removing and then inserting shifts the items in between, e.g. [A,B,C] moved 0→2 becomes
        // [B,C] and then [B,C,A].
        val fromItem = data.removeAt(fromPosition)
        data.add(toPosition, fromItem)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 遍历分类列表
     */
    fun countItems() {
        data.forEachIndexed { index, item ->
        }
    }

    /**
     * Both image views are looked up once per holder rather than on every bind.
     */
    inner class CategoryEditViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val ivMore: ImageView = itemView.findViewById(R.id.ivMore)

        fun bind(item: CategoryListBean) {
            setText(R.id.tv_name, item.name)
            ImageLoader.load(ivIcon, item.imageUrl)
        }
    }
}
