/*
 * Click handler with a repeat guard: if the shared flag is clear, it reports home click 11, shows
 * the month picker, sets the flag, waits delayMillis, then clears it. The flag is a
 * Ref.BooleanRef, so the same guard can be shared with whatever else holds that reference.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            // MainScope runs on the main thread, so a second quick tap's coroutine starts only
            // after this one has set the flag and suspended in delay, and then returns here.
            if (isSingleClick.element) return@launch
            fragment.viewModel.reportHomeClick(11)
            fragment.showMonthPicker()
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
