/*
 * Makes RecyclerView children shrink as they move away from the left edge. A scroll listener
 * recomputes each child's scale from its left offset on every scroll event. A layout-change
 * listener restores a starting state after each layout: the first child at full size, the others
 * shrunk vertically. The two listeners share only the scale constant, so whichever runs last
 * decides a child's scale.
 */
package com.miririo.mod_base.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

object BestImageRecycleViewHelper {
    /**
     * 附加一个滚动效果到RecyclerView，以实现子View的缩放动画效果。
     * 此函数的主要目的是在用户滚动RecyclerView时，根据子View的位置动态调整它们的缩放比例。
     * @param rvList 需要附加滚动效果的RecyclerView实例。
     */
    fun attachScaleEffect(rvList: RecyclerView) {
        // A child is scaled by 1 - 0.144 × ratio, so the smallest scale is 0.856.
        val scale = 0.144f // 缩放比例
        val lastScale = floatArrayOf(0f) // 上一个缩放比例的临时存储

        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 处理RecyclerView的滚动事件，动态调整子View的缩放比例
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val childCount = recyclerView.childCount
                // The margin is 0 dp, so the middle branch reaches up to one child width from the
                // left edge.
                val childMiddle = DensityUtils.dpToPx(0f) // 额外的偏移距离
                for (i in 0 until childCount) {
                    val view = recyclerView.getChildAt(i)
                    // Scrolling off to the left: width 200 and left -100 give ratio 0.5 and scale
                    // 0.928; at left 0 the scale is 1.
                    if (view.left <= 0) {
                        lastScale[0] = -view.left * 1f / view.width
                        view.scaleY = 1 - scale * lastScale[0]
                        view.scaleX = 1 - scale * lastScale[0]
                    } else if (view.left > 0 && view.left <= childMiddle + view.width) {
                        val scale2 = view.left * 1f / view.width
                        view.scaleY = 1 - scale * scale2
                        view.scaleX = 1 - scale * scale2
                    } else {
                        // Children more than one width from the left edge stay at the minimum
                        // scale of 0.856.
                        view.scaleY = 1 - scale
                        view.scaleX = 1 - scale
                    }
                }
            }
        })
        // 添加布局改变监听器，以在布局变化时重新设置子View的缩放比例
        rvList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // 如果有第一个子View，将其缩放比例重置为1
                if (rvList.getChildAt(0) != null) {
                    // The first child is restored to full size on both axes after each layout.
                    val view = rvList.getChildAt(0)
                    view.scaleY = 1f
                    view.scaleX = 1f
                }
                // 遍历其余子View，并将它们的纵向缩放比例设置为1 - scale
                val childCount = rvList.childCount
                // Only scaleY is set here, so scaleX keeps whatever value the last onScrolled call
                // gave it.
                for (i in 1 until childCount) {
                    val view = rvList.getChildAt(i)
                    view.scaleY = 1 - scale
                }

            }
        })
    }


}
