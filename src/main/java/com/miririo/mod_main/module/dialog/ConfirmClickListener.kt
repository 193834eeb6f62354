/*
 * Handles the confirm tap: converts the wheel position to a day, passes it to daySelectedListener
 * and dismisses the dialog, then ignores taps on this flag for delayMillis.
 */
package com.miririo.mod_main.module.dialog

import android.view.View
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConfirmClickListener(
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
            
            // 获取选中的日期索引
            val binding = dialog.binding
            val currentIndex = binding.wheelView.currentPosition
            
            // 确保索引有效，如果currentPosition为-1，使用selectedIndex对应的位置或默认值0
            val validIndex = if (currentIndex == -1) {
                // With a selectedIndex of 5 this gives index 4, day 5; a value outside 1..31, such
                // as 0, gives index 0.
                dialog.selectedIndex.takeIf { it in 1..31 }?.let { it - 1 } ?: 0 // 默认选择1号
            } else {
                currentIndex
            }
            
            dialog.daySelectedListener?.invoke(validIndex + 1) // 转换为实际日期
            
            // 关闭弹窗
            dialog.dismiss()

            // 频率限制
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
