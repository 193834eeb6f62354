/*
 * Opens the calendar route after reporting a home click with code 10, then ignores further clicks
 * for delayMillis through the shared BooleanRef.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import app.route.RouteNavigator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 日历点击
 */
internal class CalendarClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            // A tap while the flag is set is dropped; with delayMillis 500, a second tap 200 ms
            // later does nothing.
            if (isSingleClick.element) return@launch
            fragment.viewModel.reportHomeClick(10)
            RouteNavigator.navigateTo("/home/CalendarActivity", callback = ShowPickerActionY(fragment))
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
