/*
 * Reports a home click to the view model, routes to the search screen with a ShowPickerAction
 * callback, then ignores further clicks for delayMillis through the shared BooleanRef flag.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.route.RouteNavigator

/**
 * Home 搜索页导航点击监听器
 *
 * 职责：处理点击事件，通知 ViewModel 后跳转到搜索页
 *
 * @param isSingleClick 防重复点击标志
 * @param thisClick 触发点击的 View
 * @param delayMillis 防重复点击间隔（毫秒）
 * @param fragment HomeFragment 实例
 */
class SearchNavClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            // Drops the click while the flag is still set by a recent handled click.
            if (isSingleClick.element){
                return@launch
            }
            fragment.viewModel.reportHomeClick(15)
            RouteNavigator.navigate(
                "/home/SearchActivity",
                callback = ShowPickerAction(fragment)
            )
            // Set only after navigation is requested and cleared once the delay ends, so clicks
            // stay blocked for delayMillis.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }

}
