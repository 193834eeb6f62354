/*
 * Debounced entry to shared bookkeeping: users at level 5 or above open the share manager, others
 * see an upgrade toast and go to the VIP centre with a ShowPickerActionZ callback.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ShareOrVipClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            val currentUser = UserSessionManager.getCurrentUser()
            // Level 5 passes, and level 4 falls through to the toast and the VIP route.
            if (currentUser.level >= 5) {
                RouteNavigator.navigateTo("/home/ShareManagerActivity")
            } else {
                fragment.showToast("多人记账仅限V5会员专享，快去升级吧~")
                RouteNavigator.navigateTo("/vip/VipCenterActivity", callback = ShowPickerActionZ(fragment))
            }

            // Set after either branch, so both lock out repeat taps for delayMillis.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
