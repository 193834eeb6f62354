/*
 * Binds TaskBean items into task rows showing title, content, marker and score. The video button
 * is shown only for type 1, and styleIndex picks the marker background. styleIndex and
 * onVideoClick are shared by all rows.
 */
package com.norteria.mod_vip.ui.level

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.vip.TaskBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norteria.mod_vip.R

class VipLevelTaskAdapter : BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_vip_level_task) {
    var styleIndex:Int=0
    var onVideoClick: (() -> Unit)? = null
    override fun convert(
        holder: BaseViewHolder,
        item: TaskBean,
    ) {
        val tvScore = holder.getView<TextView>(R.id.tv_score)
        val tvMarker = holder.getView<TextView>(R.id.tv_marker)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val ivSeeVideo = holder.getView<ImageView>(R.id.iv_see_video)
        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state.
        if (item.type==1) {
            ivSeeVideo.visibility = View.VISIBLE
        } else {
            ivSeeVideo.visibility = View.GONE
        }
        // The callback gets no item, so every row's button triggers the same action. It is read at
        // click time, so a later assignment still takes effect.
        ivSeeVideo.setOnClickListener { onVideoClick?.invoke() }


        tvContent.text=item.content;
        tvTitle.text=item.title;
        tvMarker.text=item.marker;
        tvScore.text=item.score.toString();
        // Indexes 0 to 3 choose the v1 to v4 marker backgrounds, and 4 also uses v4. Any other
        // value leaves the background the recycled view already had.
        when (styleIndex) {
            0 -> {
                tvMarker.setBackgroundResource(R.drawable.vip_level_v1_task_title_bg)
            }
            1 -> {
                tvMarker.setBackgroundResource(R.drawable.vip_level_v2_task_title_bg)
            }
            2 -> {
                tvMarker.setBackgroundResource(R.drawable.vip_level_v3_task_title_bg)
            }
            3 -> {
                tvMarker.setBackgroundResource(R.drawable.vip_level_v4_task_title_bg)
            }
            4 -> {
                tvMarker.setBackgroundResource(R.drawable.vip_level_v4_task_title_bg)
            }
        }

    }
}
