/*
 * Callback that takes a time label, an is-now flag and a timestamp, passes the timestamp to
 * assignTime, and chooses which time view is shown.
 */
package com.miririo.mod_main.widget.bill

import android.view.View

/**
 * 选择时间
 */
class TimeSelectionHandler(private val calculatorView: BillEditCalculatorView) :
    (String, Boolean, Long) -> Unit {
    override fun invoke(time: String, isNow: Boolean, timestamp: Long) = with(
        calculatorView
    ) {
        assignTime(timestamp)
        // When isNow is set, viewNow is shown and tvTime hidden; otherwise tvTime shows the given
        // label.
        if (isNow) {
            binding.viewNow.visibility = View.VISIBLE
            binding.tvTime.visibility = View.GONE
        } else {
            binding.viewNow.visibility = View.GONE
            binding.tvTime.visibility = View.VISIBLE
            binding.tvTime.text = time
        }
    }
}
