/*
 * Click listener that flips calculatorView.isIncludeInBalance, switches the tvInputTotal label to
 * match, and reports the new value through onInputTotalClick.
 */
package com.miririo.mod_main.widget.bill

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class InputTotalClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickedView: View,
    private val delayMillis: Long,
    private val calculatorView: BillEditCalculatorView
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            // A click while the flag is set changes nothing, so the flag cannot flip twice within
            // delayMillis.
            if (isSingleClick.element) return@launch
            calculatorView.isIncludeInBalance = !calculatorView.isIncludeInBalance
            // true shows "计入收支" (counted in income and expense), false shows "不计入收支".
            if (calculatorView.isIncludeInBalance) {
                calculatorView.binding.tvInputTotal.text = "计入收支"
            } else {
                calculatorView.binding.tvInputTotal.text = "不计入收支"
            }

            // The callback receives the value after the flip, the same one the label now shows.
            calculatorView.onInputTotalClick?.invoke(calculatorView.isIncludeInBalance)
            //实现防抖
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
