/*
 * Click handler with a repeat guard that navigates to the target index route and then blocks
 * repeat taps for delayMillis. It uses the same flag pattern as the other home listeners.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import app.route.RouteNavigator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TargetIndexClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            // When invoked, the SortPickerAction callback starts login with the sort callbacks.
            // The flag is set only after navigate returns.
            RouteNavigator.navigate("/home/TargetIndexActivity", callback = SortPickerAction(fragment))
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
