/*
 * Debounced click handler: a signed-in user gets the book manager dialog, while a logged-out user
 * goes through AuthLoginHelper with the fragment's success and failure callbacks; either way
 * repeat clicks are then blocked for delayMillis.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import app.user.session.UserSessionManager
import me.AuthLoginHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class LoginGuardClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch

            val userSettings = UserSessionManager.getUserSettings()
            if (!userSettings.isLoggedOut()) {
                // 非临时用户弹出管账本弹窗
                HomeFragment.callShowBookManagerDialog(fragment)
            } else {
                // 临时用户使用统一的登录逻辑
                val currentFragment = fragment
                // requireActivity throws if the fragment is not attached to an activity when the
                // click runs.
                AuthLoginHelper.startLogin(
                    activity = currentFragment.requireActivity(),
                    onSuccess = HomeFragment.LoginSuccessCallback(currentFragment),
                    onFailure = HomeFragment.LoginFailureCallback(currentFragment),
                )
            }
            // The flag is raised after both branches, so the dialog path and the login path start
            // the same delayMillis lockout.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
