/*
 * Click handler with a repeat guard: it reports home click 8 and runs LoginCheckedPickerAction
 * through the fragment's reward video path with arguments 5 and 4. It then blocks repeat taps for
 * delayMillis.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewPagerTabClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            // A tap inside the delay window returns before reporting, so a burst of taps gives one
            // report and one reward video call.
            if (isSingleClick.element) return@launch
            fragment.viewModel.reportHomeClick(8)
            fragment.runWithRewardVideo(LoginCheckedPickerAction(fragment), 5, 4)
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
