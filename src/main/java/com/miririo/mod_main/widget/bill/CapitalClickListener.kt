/*
 * Click listener that runs calculatorView.onCapitalClick on the main scope, with a shared flag
 * blocking repeat clicks for delayMillis.
 */
package com.miririo.mod_main.widget.bill

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CapitalClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickedView: View,
    private val delayMillis: Long,
    private val calculatorView: BillEditCalculatorView
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            // isSingleClick is a Ref so listeners given the same instance block one another.
            if (isSingleClick.element) return@launch
            calculatorView.onCapitalClick?.invoke()
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
