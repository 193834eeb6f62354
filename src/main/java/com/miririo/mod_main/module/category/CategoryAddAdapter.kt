/*
 * Shows a list of icon groups, each row able to expand into a five-column grid of child icons run
 * by its own CategoryAddChildAdapter. Tapping a child icon stores that row's position, the child's
 * id and its image URL here, then refreshes both lists so the ring and the highlight move.
 * selectChildById makes the same selection from code and opens the matching group. Tapping a group
 * title flips that group's isOpen flag. categoryType picks the circle shape and is copied into
 * each child adapter when its holder is built.
 */
package com.miririo.mod_main.module.category

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryIconBean
import com.miririo.mod_main.bean.CategoryIconChildBean
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategoryAddAdapter : BaseQuickAdapter<CategoryIconBean, CategoryAddAdapter.CategoryAddViewHolder>(R.layout.item_category_add) {

    /**
     * Pushed into every group's child adapter on each bind, so a selection in one group also
     * clears the highlight shown in any other group.
     */
    var selectedId = 0L
    /**
     * Compared with the holder's layoutPosition; -1 matches no row, so no ring shows until
     * something is selected.
     */
    var selectedPosition: Int = -1
    var selectedImageUrl = ""
    var categoryType = 2

    override fun convert(holder: CategoryAddViewHolder, item: CategoryIconBean) {
        holder.bind(item)
        //是否为选中状态
        if (selectedPosition == holder.layoutPosition) {
            holder.ivCircle.visibility = View.VISIBLE
        } else {
            holder.ivCircle.visibility = View.GONE
        }
        // A value of 2 uses the pay circle shape; any other value uses the income shape.
        if (categoryType == 2) {
            holder.ivCircle.setBackgroundResource(R.drawable.shape_category_add_pay_circle)
        } else {
            holder.ivCircle.setBackgroundResource(R.drawable.shape_category_add_income_circle)
        }
        if (item.isOpen) {
            holder.childRecycleView.visibility = View.VISIBLE
        } else {
            holder.childRecycleView.visibility = View.GONE
        }
        holder.childAdapter.selectedId = selectedId
        //设置子适配器点击,更新子适配器的选中状态
        holder.childAdapter.setOnItemClickListener { _, _, pos ->
            selectedPosition = holder.layoutPosition
            val model = holder.childAdapter.getItem(pos)
            selectedId = model.id
            selectedImageUrl = model.imageUrl
            // The child refresh redraws the highlights in this grid. The outer refresh moves the
            // ring and pushes the new selectedId into every other group.
            holder.childAdapter.notifyDataSetChanged()
            notifyDataSetChanged()
        }
        var singleClick = false
        holder.llTitle.setOnClickListener {
            MainScope().launch {
                //600毫秒内忽略重复点击
                if (singleClick) {
                    return@launch
                }
                // notifyItemChanged rebinds the row, so convert shows or hides the child grid from
                // the flipped flag.
                item.isOpen = !item.isOpen
                notifyItemChanged(holder.layoutPosition)
                singleClick = true
                delay(600)
                singleClick = false
            }
        }
    }

    //根据子项id选中对应分类并展开
    fun selectChildById(id:Long){
        // Groups and their children are checked in order, and the first matching id wins. For
        // example, a match in group 3 sets selectedPosition to 3 and opens that group. If nothing
        // matches, no state changes.
        data.forEachIndexed { i, model ->
            model.list?.forEach {
                if (it.id == id) {
                    selectedPosition = i
                    selectedId = id
                    selectedImageUrl = it.imageUrl
                    model.isOpen = true
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }

    inner class CategoryAddViewHolder(view: View) : BaseViewHolder(view) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val childRecycleView: RecyclerView = itemView.findViewById(R.id.rv_child)
        val ivCircle: View = itemView.findViewById(R.id.iv_circle)
        val llTitle: LinearLayout = itemView.findViewById(R.id.ll_title)
        /**
         * categoryType is read only here, so it has to be set before holders are created.
         */
        var childAdapter = CategoryAddChildAdapter().apply {
            categoryType = this@CategoryAddAdapter.categoryType
        }

        init {
            childRecycleView.layoutManager = GridLayoutManager(context, 5)
            childRecycleView.adapter = childAdapter
            childRecycleView.setHasFixedSize(true)
        }

        fun bind(item: CategoryIconBean) {
            setText(R.id.tv_name,item.name)
            if (item.imageUrl.isNotEmpty()) {
                ImageLoader.load(ivIcon, item.imageUrl)
            } else {
                ImageLoader.load(ivIcon, null)
            }
            item.list?.let { childAdapter.setList(it) }
        }
    }
}
