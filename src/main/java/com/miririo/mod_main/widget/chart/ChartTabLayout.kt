/*
 * Shows a three-option chart tab for income, pay and total, mapped to indexes 0, 1 and 2. A click
 * on any option reports its index through onTabClick and leaves only that option selected. Each
 * listener starts a main-thread coroutine that returns early while its own flag is set, otherwise
 * calls back, updates the selection and holds the flag for 600 ms. The income option is clicked at
 * the end of construction, and findCachedView keeps found child views in a map keyed by id.
 */
package com.miririo.mod_main.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WidgetBillDetailChartTabBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @brief 图表切换的tab
 */
class ChartTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: WidgetBillDetailChartTabBinding
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.widget_bill_detail_chart_tab, this)
        binding = WidgetBillDetailChartTabBinding.bind(contentView)
        // each tab ignores repeated clicks for 600 ms
        var incomeSingleClick = false
        // The three flags are separate captured locals, so switching from income to pay to total
        // within 600 ms fires all three callbacks, while a repeated tap on the same option inside
        // that window is dropped.
        binding.tvIncome.setOnClickListener {
            MainScope().launch {
                // Because the flag is checked inside the coroutine, a second tap while it is set
                // still launches a block, which exits here without calling back.
                if (incomeSingleClick) return@launch
                onTabClick?.invoke(0)
                setSelectUi(0)
                incomeSingleClick = true
                delay(600L)
                incomeSingleClick = false
            }
        }
        var paySingleClick = false
        binding.tvPay.setOnClickListener {
            MainScope().launch {
                if (paySingleClick) return@launch
                onTabClick?.invoke(1)
                setSelectUi(1)
                paySingleClick = true
                delay(600L)
                paySingleClick = false
            }
        }
        var totalSingleClick = false
        // The total option follows the same pattern as the other two options, but with index 2.
        binding.tvTotal.setOnClickListener {
            MainScope().launch {
                if (totalSingleClick) return@launch
                onTabClick?.invoke(2)
                setSelectUi(2)
                totalSingleClick = true
                delay(600L)
                totalSingleClick = false
            }
        }
        // Selects income at build time; onTabClick is read when the coroutine block runs, so
        // nothing is reported if it is still null then.
        binding.tvIncome.performClick()
    }
    private val viewCache = mutableMapOf<Int, View>()
    var onTabClick: ((Int) -> Unit)? = null

    /**
     * Sets exactly one of the three views selected for index 0, 1 or 2; any other index leaves all
     * three unchanged.
     */
    private fun setSelectUi(index: Int) {
        when (index) {
            0 -> {
                binding.tvIncome.apply {
                    isSelected = true
                }
                binding.tvPay.apply {
                    isSelected = false
                }
                binding.tvTotal.apply {
                    isSelected = false
                }
            }

            1 -> {
                binding.tvIncome.apply {
                    isSelected = false
                }
                binding.tvPay.apply {
                    isSelected = true
                }
                binding.tvTotal.apply {
                    isSelected = false
                }
            }
            2 -> {
                binding.tvIncome.apply {
                    isSelected = false
                }
                binding.tvPay.apply {
                    isSelected = false
                }
                binding.tvTotal.apply {
                    isSelected = true
                }
            }
        }
    }

    fun clearCachedViews() {
        viewCache.clear()
    }
    /**
     * Checks the map before calling findViewById and stores only non-null results, so repeated
     * lookups of a missing id search the tree each time. Stored views stay until clearCachedViews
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
