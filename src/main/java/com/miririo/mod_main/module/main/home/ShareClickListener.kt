package com.miririo.mod_main.module.main.home

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.user.session.UserSessionManager
import app.util.AppInfo
import app.util.ChannelUtils

/**
 * Home 浮层点击监听器
 *
 * 职责：处理点击事件，拼接浮层活动地址并打开链接
 *
 * @param isSingleClick 防重复点击标志
 * @param thisClick 触发点击的 View
 * @param delayMillis 防重复点击间隔（毫秒）
 * @param fragment HomeFragment 实例
 */
class ShareClickListener(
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
            // 检查浮层数据是否存在
            fragment.floatingAd?.let { floatingAd ->
                // 拼接 URL
                val activity = floatingAd.activity!!
                // The link combines the activity address with the current user id, the version code
                // and the channel (ext), as the request parameters carry them.
                val url = fragment.buildUrl(
                    activity.address,
                    UserSessionManager.getCurrentUser().user_id,
                    AppInfo.getVersionCode(),
                    ChannelUtils.getChannel()
                )
                // requireContext throws unless the fragment is attached when the click runs.
                fragment.openUrl(fragment.requireContext(), url)
            }
            // The lockout starts even when floatingAd is null, so an empty click still blocks
            // repeats for delayMillis.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }

}
