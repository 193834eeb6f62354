/*
 * Click handler with a repeat guard: if the shared flag is clear, it navigates to the target index
 * route with an OpenPickerAction callback for the fragment. It then sets the flag, waits
 * delayMillis and clears it again, so taps in that window do nothing.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import app.route.RouteNavigator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SingleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            // The check, the set and the reset all run on the main dispatcher, so they cannot
            // interleave with another tap's coroutine.
            if (isSingleClick.element) return@launch
            RouteNavigator.navigate("/home/TargetIndexActivity", callback = OpenPickerAction(fragment))
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
