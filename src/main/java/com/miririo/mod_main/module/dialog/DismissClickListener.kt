/*
 * Handles the cancel tap by dismissing the dialog without calling daySelectedListener, then holds
 * the flag for delayMillis so taps launched meanwhile return early.
 */
package com.miririo.mod_main.module.dialog

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 取消点击监听器
 */
class DismissClickListener(
    private val isSingleClick: BooleanRef,
    private val clickView: View,
    private val delayMillis: Long,
    private val dialog: CapitalCalendarChoiceDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) {
                return@launch
            }
            // 取消：关闭弹窗
            dialog.dismiss()
            // 频率限制
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
