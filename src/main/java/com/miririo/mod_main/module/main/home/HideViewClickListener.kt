package com.miririo.mod_main.module.main.home

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Home 隐藏 View 点击监听器
 *
 * 职责：处理点击事件，隐藏 View
 *
 * @param isSingleClick 防重复点击标志
 * @param thisClick 触发点击的 View
 * @param delayMillis 防重复点击间隔（毫秒）
 * @param fragment HomeFragment 实例
 */
class HideViewClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element){
                return@launch
            }
            // GONE, unlike INVISIBLE, also removes the floating layout's space from the layout.
            fragment.mBinding.llActivity.visibility = View.GONE
            // The lockout starts after hiding; further clicks within delayMillis are ignored.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }

}
