/*
 * Shows a two-option chart tab for income and pay. It reports the chosen index through onTabClick
 * and marks only the chosen text as selected. Each tab's click listener starts a main-thread
 * coroutine that calls back first, then updates the selection, then blocks its own repeats for 600
 * ms. Construction ends by clicking the income tab, and findCachedView keeps found child views in
 * a map keyed by id.
 */
package com.miririo.mod_main.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WidgetBillDetailChartCircleTabBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @brief 图表切换的tab
 */
class ChartCircleTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: WidgetBillDetailChartCircleTabBinding
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.widget_bill_detail_chart_circle_tab, this)
        binding = WidgetBillDetailChartCircleTabBinding.bind(contentView)
        // each tab ignores repeated clicks for 600 ms
        var incomeSingleClick = false
        // Each flag is a local captured by its own listener, so each tab has a separate lock:
        // tapping income then pay within 600 ms fires both, but a second income tap inside that
        // window is dropped.
        binding.incomeText.setOnClickListener {
            MainScope().launch {
                if (incomeSingleClick) return@launch
                onTabClick?.invoke(0)
                setSelectUi(0)
                incomeSingleClick = true
                delay(600L)
                incomeSingleClick = false
            }
        }
        var paySingleClick = false
        binding.payText.setOnClickListener {
            MainScope().launch {
                if (paySingleClick) return@launch
                onTabClick?.invoke(1)
                setSelectUi(1)
                paySingleClick = true
                delay(600L)
                paySingleClick = false
            }
        }
        // Selects index 0 at build time; the callback reads onTabClick only when the coroutine
        // block runs, and it is null unless set by then.
        binding.incomeText.performClick()
    }
    private val viewCache = mutableMapOf<Int, View>()
    var onTabClick: ((Int) -> Unit)? = null

    /**
     * Index 0 or 1 selects exactly one text; any other index changes nothing.
     */
    private fun setSelectUi(index: Int) {
        when (index) {
            0 -> {
                binding.incomeText.isSelected = true
                binding.payText.isSelected = false
            }
            1 -> {
                binding.incomeText.isSelected = false
                binding.payText.isSelected = true
            }
        }
    }

    fun clearCachedViews() {
        viewCache.clear()
    }
    /**
     * Checks the map first and falls back to findViewById; only found views are stored, so a
     * missing id is searched again on every call, and stored entries stay until clearCachedViews
     * empties the map.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
