/*
 * Click handler with a repeat guard: if the shared flag is clear, it reports home click 4. It then
 * reloads the current target when the fragment has one and shows the target-done dialog. After
 * that it sets the flag, waits delayMillis and clears it.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewModelClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            fragment.viewModel.reportHomeClick(4)
            // The reload is skipped when target is null, but the dialog below is shown in both
            // cases.
            if (fragment.target != null) {
                fragment.viewModel.loadCurrentTarget(fragment.requireContext())
            }
            fragment.showTargetDoneAnimalDialog()
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
