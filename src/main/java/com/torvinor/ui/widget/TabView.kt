/*
 * Draws a bottom-style tab bar: a vertical layout with a divider view on top and a horizontal row
 * of equal-width tabs below it. Setting `tabList` through `setData` rebuilds every tab. Each tab
 * is a FrameLayout holding a label TextView and two hidden badge views, and all three are stored
 * in SparseArrays keyed by the tab index. The `position` setter marks one label as activated, and
 * that state drives both its text colour and its icon. Clicks go through `handleTabClick`, and the
 * badge methods look views up by index. The init block must read the styled attributes and create
 * `tabContainer` before `setData` runs, because the rebuild reads both.
 */
package com.torvinor.ui.widget

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import util.ViewUtils
import util.hide
import util.show
import com.torvinor.ui.R
import kotlin.jvm.JvmOverloads
import kotlin.properties.Delegates

/************************************************************************
 * 說明：
 * 1.以 Tab 的方式顯示底下的選項
 ************************************************************************/
class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /************************************************************************
     * 宣告
     ************************************************************************/
    //--- 事件 ---
    var onTabClick: ((position: Int) -> Unit)? = null
    /**
     * `onTabReClick` fires only when the tab already selected is tapped again, while `onTabClick`
     * fires after `position` has changed.
     */
    var onTabReClick: ((position: Int) -> Unit)? = null

    //--- 控制項 ---
    private val textViews = SparseArray<TextView>()
    /**
     * Uses the same index keys as `textViews`, and the `tabList` observer clears and refills all
     * three arrays together.
     */
    private val badgeDots = SparseArray<SimpleView>()
    private val badgeCounters = SparseArray<SimpleView>()
    /**
     * Assigned in init before the first `setData`, because the `tabList` observer calls
     * `removeAllViews` and `addView` on it.
     */
    private lateinit var tabContainer: LinearLayoutCompat

    //--- 屬性 ---
    private var tabList: List<TabItem> by Delegates.observable(arrayListOf()) { _, _, newValue ->
        tabContainer.run {
            // Old views and all three arrays are cleared together, so that index N in each array
            // refers to the same tab after the rebuild.
            removeAllViews()
            textViews.clear()
            badgeDots.clear()
            badgeCounters.clear()
            newValue.forEachIndexed { index, tabItem ->
                val tabView = buildTabView(index, tabItem)
                addView(tabView)
            }
            // Delegates.observable runs its callback on every assignment, even when the value is
            // unchanged, so tab 0 becomes activated after each rebuild. With an empty list, no
            // label is activated.
            position = 0
        }
    }

    /**
     * Setting this directly does not fire `onTabClick`. It is not range-checked, so a value such
     * as 7 with four tabs leaves every label deactivated, and `hasValidPosition` then returns
     * false.
     */
    var position: Int by Delegates.observable(0) { _, _, newValue ->
        /*------ 設定啟用的 TextView ------*/
        (0 until textViews.size()).forEach {
            // `isActivated` selects the activated entries of both the ColorStateList and the
            // StateListDrawable built for that label.
            textViews[it].isActivated = (newValue == it)
        }
    }
    /**
     * Holds a pixel size, because init overwrites it with `getDimension`, and `buildTabView`
     * passes it with COMPLEX_UNIT_PX.
     */
    private var textSize = 10f
    private var textColor = 0
    private var textColorActive = 0

    /************************************************************************
     * 方法
     ************************************************************************/
    /************************************************************************
     * 說明：是否有有效的位置，防止呼叫有問題
     ************************************************************************/
    fun hasValidPosition(): Boolean {
        // Returns false for an empty list or an out-of-range position. For example, with four
        // tabs, position 4 gives false and position 3 gives true.
        return when {
            tabList.isEmpty() -> false

            (position >= 0 && position < tabList.size) -> true

            else -> false
        }
    }

    /************************************************************************
     * 說明：建立按鈕狀態 Drawable
     ************************************************************************/
    fun createIndicatorDrawable(normal: Drawable, activated: Drawable): StateListDrawable {
        return StateListDrawable().apply {
            // StateListDrawable uses the first entry whose states match, so the empty state set at
            // the end serves as a fallback for any other case.
            addState(intArrayOf(-android.R.attr.state_activated), normal)
            addState(intArrayOf(android.R.attr.state_activated), activated)
            addState(intArrayOf(), normal)

            // Bounds are set to the drawable's minimum size, because `setCompoundDrawables` draws
            // with whatever bounds the drawable already has.
            setBounds(0, 0, minimumWidth, minimumHeight)
            // Switching between the normal and activated images cross-fades over 300 ms.
            setEnterFadeDuration(300)
            setExitFadeDuration(300)
        }
    }

    /************************************************************************
     * 說明：建立 ColorStateList
     ************************************************************************/
    fun createTextColors(): ColorStateList {
        //--- 顏色 ---
        val colors = intArrayOf(textColorActive, textColor, textColor)

        //--- state_activated  選中狀態 ---
        //--- -state_activated 非選中狀態 ---
        //--- 其他狀態 --------------------
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(-android.R.attr.state_activated),
                intArrayOf())
        // The colours are read from the fields at call time, so each label built after init uses
        // the styled colours: activated gives `textColorActive`, and anything else gives
        // `textColor`.
        return ColorStateList(states, colors)
    }

    /************************************************************************
     * 說明：建立 FrameLayout 為每一個 TabView
     ************************************************************************/
    private fun buildTabView(position: Int, tabItem: TabItem): FrameLayout {
        //--- 外層 ---
        val container = FrameLayout(context).apply {
            //--- 設定動畫 ---
            layoutTransition = LayoutTransition()
            // Width 0, MATCH_PARENT height and weight 1 split the row evenly, so with four tabs
            // each tab takes a quarter of the width.
            layoutParams = LayoutParams(0, -1, 1f)
            // The lambda captures the build-time index, and that index is the key used in every
            // SparseArray.
            setOnClickListener { handleTabClick(position, it) }
            // View.setForeground requires API 23, so older devices get no ripple.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ViewUtils.rippleForeground(context)
            }
        }

        //--- Text TextView ---
        val tv = TextView(container.context).apply {
            // -2 is WRAP_CONTENT, and the label is centred inside the tab.
            layoutParams = FrameLayout.LayoutParams(-2, -2, Gravity.CENTER)
            text = tabItem.name
            gravity = Gravity.CENTER
            // Uses pixel units, because `textSize` already holds pixels from `getDimension`.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@TabView.textSize)
            setTextColor(createTextColors())
        }

        //--- Indicator ---
        var imgTop: Drawable? = null
        // When only the normal image is given, the label gets a single drawable with no activated
        // look, and a failed lookup leaves no icon.
        if (tabItem.imgNormal != null && tabItem.imgActive == null) {
            imgTop = try {
                ViewUtils.drawable(tv.context, tabItem.imgNormal!!)
            } catch (ex: Exception) {
                null
            }
        }

        // When both images are given, the label gets the state-aware drawable. If either lookup
        // throws, `imgTop` stays null. An active image without a normal image gives no icon.
        if (tabItem.imgNormal != null && tabItem.imgActive != null) {
            try {
                imgTop = createIndicatorDrawable(
                    ContextCompat.getDrawable(tv.context, tabItem.imgNormal!!)!!,
                    ContextCompat.getDrawable(tv.context, tabItem.imgActive!!)!!
                )
            } catch (ex: Exception) {
            }
        }

        // The icon goes in the top slot, above the label text.
        tv.setCompoundDrawables(null, imgTop, null, null)
        tv.compoundDrawablePadding = ViewUtils.dp(tv.context, 2f)

        //--- 加入 TextView ---
        container.addView(tv)

        //--- 儲存 TextView, 放入 SparseArray ---
        textViews.put(position, tv)

        //--- Dot Counter ---
        var simpleView = SimpleView(container.context).apply {
            // With Gravity.CENTER, the left margin of 8dp pushes the dot 8dp right of centre, and
            // the bottom margin of 16dp lifts it 16dp up. This places it at the label's upper
            // right.
            layoutParams = FrameLayout.LayoutParams(
                ViewUtils.dp(context, 8f),
                ViewUtils.dp(context, 8f),
                Gravity.CENTER
            ).apply {
                setMargins(ViewUtils.dp(context, 8f), 0, 0, ViewUtils.dp(context, 16f))
            }
            setBackgroundColors(Color.RED, Color.RED, Color.RED)
            isEnabled = false
            setCorner(90f)
            // Starts hidden, and only `showDot` reveals it.
            hide(this)
        }

        //--- 加入 SimpleView ---
        container.addView(simpleView)

        //--- 儲存 SimpleView, 放入 SparseArray ---
        badgeDots.put(position, simpleView)

        //--- Number Counter ---
        simpleView = SimpleView(container.context).apply {
            // Uses the same offset as the dot but at 16dp, so that two-digit counts fit.
            layoutParams = FrameLayout.LayoutParams(
                ViewUtils.dp(context, 16f),
                ViewUtils.dp(context, 16f),
                Gravity.CENTER
            ).apply {
                setMargins(ViewUtils.dp(context, 8f), 0, 0, ViewUtils.dp(context, 16f))
            }
            setBackgroundColors(Color.RED, Color.RED, Color.RED)
            isEnabled = false
            setCorner(90f)
            setTextSize(10f)
            setTextColor(Color.WHITE)
            // "0" is the reset value, which `clearBadge` also writes back.
            setText("0")
            hide(this)
        }

        //--- 加入 SimpleView ---
        container.addView(simpleView)

        //--- 儲存 SimpleView, 放入 SparseArray ---
        badgeCounters.put(position, simpleView)

        // Child order is label, then dot, then counter, so the badges draw over the label.
        return container
    }

    /************************************************************************
     * 說明：處理 Tab 被點擊的事件
     ************************************************************************/
    private fun handleTabClick(position: Int, view: View) {
        // `position` is updated before the listener is called, so the activation state is already
        // correct when `onTabClick` runs.
        if (this.position != position) {
            this.position = position
            onTabClick?.invoke(position)
        } else {
            onTabReClick?.invoke(position)
        }
    }

    /************************************************************************
     * 說明：清除 Badge
     ************************************************************************/
    fun clearBadge(position: Int) {
        // Both checks must pass: the target index must be a real tab, and the current `position`
        // must be in range. While `position` is out of range, every badge call is ignored.
        if(!hasValidPosition() || position !in tabList.indices){
            return
        }

        /*------ Number Counter ------*/
        badgeCounters[position].setText("0")
        // Only the counter is reset, and the dot is left as it was.
        hide(badgeCounters[position])
    }

    /************************************************************************
     * 說明：隱藏 Dot
     ************************************************************************/
    fun hideDot(position: Int) {
        if(!hasValidPosition() || position !in tabList.indices){
            return
        }

        hide(badgeDots[position])
    }

    /************************************************************************
     * 說明：設定數量
     ************************************************************************/
    fun setBadgeCount(position: Int, count: Int) {
        if(!hasValidPosition() || position !in tabList.indices){
            return
        }

        /*------ 設定數字 -----*/
        badgeCounters[position].text = count.coerceIn(0, 99).toString()

        /*------ 開啟 -----*/
        show(badgeCounters[position])
    }

    /************************************************************************
     * 說明：顯示 Dot
     ************************************************************************/
    fun showDot(position: Int) {
        if(!hasValidPosition() || position !in tabList.indices){
            return
        }

        show(badgeDots[position])
    }

    /************************************************************************
     * 介面與事件
     ************************************************************************/
    /************************************************************************
     * 說明：設定資料
     ************************************************************************/
    fun setData(vararg tabs: TabItem) {
        // Every call rebuilds all tabs and clears all badges, even when the items are the same.
        tabList = tabs.toList()
    }

    /************************************************************************
     * 類別
     ************************************************************************/
    class TabItem(
        var name: String,
        @DrawableRes var imgNormal: Int? = null,
        @DrawableRes var imgActive: Int? = null
    )

    /************************************************************************
     * 初始化
     ************************************************************************/
    init {
        /*------ 取得屬性 ------*/
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabView, defStyleAttr, 0)
        /**
         * The divider is shown by default.
         */
        val showDivider = a.getBoolean(R.styleable.TabView_tab_dividerShow, true)
        val dividerColor = a.getColor(R.styleable.TabView_tab_dividerColor, Color.rgb(221, 221, 221))
        val dividerSize = a.getDimension(R.styleable.TabView_tab_dividerSize, 1f)
        textColor = a.getColor(R.styleable.TabView_tab_textColor, Color.BLACK)
        textColorActive = a.getColor(R.styleable.TabView_tab_textColorActive, ViewUtils.color(context, R.color.colorAccent))
        /**
         * When the attribute is absent, the default is 10dp converted to pixels.
         */
        textSize = a.getDimension(R.styleable.TabView_tab_textSize, ViewUtils.dp(this.getContext(), 10f).toFloat())
        /**
         * Every value needed later is copied out before the TypedArray is recycled.
         */
        a.recycle()

        /*------ 設定垂直方向 ------*/
        orientation = LinearLayoutCompat.VERTICAL

        /*------ 加入分隔線 ------*/
        val divider = View(this.getContext()).apply {
            // Spans the full width, with a height equal to the truncated `dividerSize`.
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                dividerSize.toInt()
            )
            setBackgroundColor(dividerColor)
            // When hidden, the divider stays the first child, so the tab row is still the second
            // child.
            if (showDivider) {
                show(this)
            } else {
                hide(this)
            }
        }

        /*------ 加入分隔按鈕 ------*/
        addView(divider)

        /*------ 加入內容容器 ------*/
        tabContainer = run {
            // The `apply` block returns the new layout, so `run` yields it for `tabContainer`.
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                // The row is added below the divider, before `setData` first fills it.
                this@TabView.addView(this)
            }
        }

        /**
         * Four tabs are built at construction, so the view has content before any caller data
         * arrives. A later `setData` call replaces them.
         */
        setData(
            TabItem(
                "Tab1",
                R.color.colorPrimary,
                R.color.colorPrimaryDark
            ),
            TabItem(
                "Tab2",
                R.color.colorPrimary,
                R.color.colorPrimaryDark
            ),
            TabItem(
                "Tab3",
                R.color.colorPrimary,
                R.color.colorPrimaryDark
            ),
            TabItem(
                "Tab4",
                R.color.colorPrimary,
                R.color.colorPrimaryDark
            )
        )
    }
}
