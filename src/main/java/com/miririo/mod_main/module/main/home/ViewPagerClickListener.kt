/*
 * Click handler with a repeat guard: it reports home click 4 and runs ReloadBillDataAction through
 * the fragment's reward video path with arguments 4 and 3. It then blocks repeat taps for
 * delayMillis.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewPagerClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            // A tap that arrives while the flag is still set ends here, so it neither reports nor
            // starts another reward video.
            if (isSingleClick.element) return@launch
            fragment.viewModel.reportHomeClick(4)
            fragment.runWithRewardVideo(ReloadBillDataAction(fragment), 4, 3)
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
