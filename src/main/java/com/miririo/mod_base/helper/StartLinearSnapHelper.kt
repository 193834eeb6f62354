/*
 * Snaps a linear RecyclerView so the chosen item's start edge lines up with the list's start
 * padding, instead of centring it. findSnapView picks the horizontal or vertical
 * OrientationHelper. findSnapViewInternal then keeps the first visible item if at least half of it
 * shows, or otherwise moves to the next one. calculateDistanceToFinalSnap turns that view into a
 * scroll offset through distanceToStart. attachToRecyclerView must run first, because
 * isReverseLayout reads the stored RecyclerView. The helpers and lastSnapPosition are per-instance
 * state, but the distance array is shared.
 */
package com.miririo.mod_base.helper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartLinearSnapHelper : LinearSnapHelper() {

    companion object {
        @Deprecated("不再使用")
        const val ALIGN_START = 0//从头开始平齐
        @Deprecated("不再使用")
        const val ALIGN_END = 1//从尾部平齐
        @Deprecated("不再使用")
        const val ALIGN_CENTER = 2//从中心平齐
        /**
         * Because this array is in the companion, every instance shares it.
         * calculateDistanceToFinalSnap returns this same array each time, so the next call
         * overwrites the previous result.
         */
        @Deprecated("不再使用")
        private val distanceBuffer = IntArray(2)
    }

    /**
     * Each helper is created on first use and then cached, so later calls keep the helper built
     * for the first layout manager passed in.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Called only on the non-reversed path, and only when the kept first item differs from
     * lastSnapPosition.
     */
    var onSnapPositionChangedListener:((Int)->Unit)? = null
    /**
     * Starts at 0, so a first snap to position 0 never fires the listener.
     */
    private var lastSnapPosition = 0
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // This stored reference is what isReverseLayout relies on.
        this.recyclerView = recyclerView
    }

    /**
     * Normal layout: a decorated start of 150 with padding 20 gives 130. Reversed: an end of 900,
     * total space 1000 and padding 20 give -120.
     */
    fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return if (isReverseLayout()) {
            helper.getDecoratedEnd(targetView) - (helper.totalSpace) - helper.startAfterPadding
        } else {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
    }

    /**
     * 计算并返回从当前位置到最终停止位置的距离，以确保视图能够停留在合适的位置。
     * @param layoutManager RecyclerView的布局管理器，用于判断滚动方向。
     * @param targetView 需要移动到最终位置的视图。
     * @return 返回一个包含两个元素的数组，分别对应X轴和Y轴方向上的距离。
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // 检查当前布局管理器是否支持水平滚动
        if (layoutManager!!.canScrollHorizontally()) {
            // 如果支持水平滚动，则计算水平方向上的距离，并保存在distanceBuffer数组的第一个元素中
            distanceBuffer[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager!!))
        } else {
            // 如果不支持水平滚动，则将水平方向上的距离设置为0
            distanceBuffer[0] = 0
        }
        // 检查当前布局管理器是否支持垂直滚动
        if (layoutManager.canScrollVertically()) {
            // 如果支持垂直滚动，则计算垂直方向上的距离，并保存在distanceBuffer数组的第二个元素中
            distanceBuffer[1] = distanceToStart(targetView, getVerticalHelper(layoutManager!!))
        } else {
            // 如果不支持垂直滚动，则将垂直方向上的距离设置为0
            distanceBuffer[1] = 0
        }
        // 返回包含X轴和Y轴方向距离的数组
        return distanceBuffer
    }


    /**
     * Returns null when nothing is visible. Layout managers that are not LinearLayoutManager fall
     * back to LinearSnapHelper's own choice.
     */
    fun findSnapViewInternal(
        layoutManager: RecyclerView.LayoutManager?,
        helper: OrientationHelper
    ): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        //找到最前一个可见的position
        var firstViewPos = layoutManager.findFirstVisibleItemPosition()
        //找到最后一个完全可见的position
        val lastViewPos = layoutManager.findLastCompletelyVisibleItemPosition()
        //adapter中总共的Item个数
        val itemCount = layoutManager.itemCount




        if (firstViewPos == RecyclerView.NO_POSITION) {
            return null
        }

        //找到第一个（前面的）可见的view
        var firstView = layoutManager!!.findViewByPosition(firstViewPos)
        //第一个view的End，即是结束位置，也是第二个view的开始位置
        val firstViewEnd = helper!!.getDecoratedEnd(firstView)
        //第一个view的长度(也就是高度)
        val firstViewSize = helper!!.getDecoratedMeasurement(firstView)

        if (isReverseLayout()) {
            //第二个可见view的End值
            val secondViewViewStart = firstViewEnd - (helper!!.totalSpace + helper!!.startAfterPadding)
            //因为是翻转的，所以如果取前一个view，需要显示出来的长度小于它自身的一半就让他显示，否则就取后一个view
            if (secondViewViewStart >= (firstViewSize shr 1)) {
                // Reversed example: if secondViewViewStart is at least half the first item's size,
                // the next position is taken. findViewByPosition returns null when that position
                // has no attached view.
                firstView = layoutManager!!.findViewByPosition(++firstViewPos)
            }
        } else {
            //如果后显示出来的长度大于它自身的一半，就让他显示，否则就取前一个view
            if (firstViewEnd >= (firstViewSize shr 1) && firstViewEnd > 0) {
                // Normal example: with size 300, an end of 160 keeps this item (160 ≥ 150) and
                // reports it if it is new.
                if (firstViewPos != lastSnapPosition) {
                    lastSnapPosition = firstViewPos
                    onSnapPositionChangedListener?.invoke(firstViewPos)
                }
            } else {
                // With size 300 and an end of 140, the next position is snapped to instead, and
                // the listener is not called.
                firstView = layoutManager!!.findViewByPosition(++firstViewPos)
            }
        }

        return firstView
    }

    /**
     * Returns false before attachment, or for layout managers that are not linear.
     */
    fun isReverseLayout(): Boolean {
        val layoutManager = recyclerView?.layoutManager
        return layoutManager is LinearLayoutManager &&
                layoutManager.reverseLayout
    }

    /**
     * Only horizontally scrolling managers use the horizontal helper; every other linear manager
     * gets the vertical one.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager !is LinearLayoutManager) {
            return super.findSnapView(layoutManager)
        }
        return if (layoutManager!!.canScrollHorizontally()) {
            findSnapViewInternal(
                layoutManager,
                getHorizontalHelper(layoutManager)
            )
        } else {
            findSnapViewInternal(layoutManager, getVerticalHelper(layoutManager!!))
        }
    }

    fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }
}
