package com.miririo.mod_main.module.main.home

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.route.RouteNavigator

/**
 * Home Target Index 页面导航点击监听器
 *
 * 职责：处理点击事件，跳转到 Target Index 页面
 *
 * @param isSingleClick 防重复点击标志
 * @param thisClick 触发点击的 View
 * @param delayMillis 防重复点击间隔（毫秒）
 * @param fragment HomeFragment 实例
 */
class TargetIndexNavClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // MainScope runs on the main dispatcher, so the check, the navigation and the flag writes
        // run in order on the UI thread.
        MainScope().launch {
            if (isSingleClick.element){
                return@launch
            }
            RouteNavigator.navigate(
                "/home/TargetIndexActivity",
                callback = FilterPickerAction(fragment)
            )
            // The flag is set only after navigate returns and cleared after delayMillis, so repeat
            // taps in that window are dropped.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }

}
