package com.miririo.mod_main.module.target.index

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TargetIndexActivity {

    private fun showSetting() {
    }

    /**
     * Listeners given the same BooleanRef share one lock, so a click on any of them blocks the
     * others.
     */
    class SingleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delay: Long,
        private val context: TargetIndexActivity
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            MainScope().launch {
                // The check and the set run on the main thread with no suspension between, so two
                // clicks can't both pass.
                if (isSingleClick.element) {
                    //处于忙碌中，忽略本次点击
                } else {
                    context.showSetting()
                    //加锁，在延时结束前忽略后续点击
                    isSingleClick.element = true
                    delay(delay)
                    isSingleClick.element = false
                }
            }
        }
    }
}
