package com.miririo.mod_main.module.main.home

import android.os.Bundle
import android.view.View
import me.AuthLoginHelper
import app.bill4.StringPair
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import overlay2.StatsNotifier
import app.route.RouteNavigator
import app.user.session.UserSessionManager

class HomeFragment {
    private class ShowCallbackFirst(private val onShowCallBack: () -> Unit) : () -> Unit {
        override fun invoke() {
            onShowCallBack()
        }
    }
    private class LoginSuccessCallback(private val fragment: HomeFragment) : (String) -> Unit {
        override fun invoke(it: String) {
            fragment.viewModel.onLoginSuccess(it)
        }
    }
    private class ShowLoadingCallback(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.showLoading()
        }
    }
    private class ShowCallbackSecond(private val onShowCallBack: () -> Unit) : () -> Unit {
        override fun invoke() {
            onShowCallBack()
        }
    }
    private class LoginFailureCallback(private val fragment: HomeFragment) : (Int) -> Unit {
        override fun invoke(it: Int) {
            // loginType is always 0 here. The back option is shown only when the failure code
            // equals 1.
            callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1)
        }
    }
    private class HideLoadingCallback(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.hideLoading()
        }
    }
    private class ShowStatsCallback(private val fragment: HomeFragment) : (StringPair) -> Unit {
        override fun invoke(it: StringPair) {
            // Tapping the stats notification leads to BillEditActivity.
            StatsNotifier.showStatsNotification(fragment.requireActivity(), it, BillEditActivity::class.java)
        }
    }
    private class StartLoginAction(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            AuthLoginHelper.startLogin(
                fragment.requireActivity(),
                { fragment.viewModel.onLoginSuccess(it) },
                { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
            )
        }
    }
    /**
     * Unlike the other login actions, this one ignores the failure code. It reopens the dialog
     * with the loginType and isNeedShowBack values captured at construction.
     */
    private class StartLoginWithTypeAction(private val fragment: HomeFragment, private val loginType: Int, private val isNeedShowBack: Boolean) : () -> Unit {
        override fun invoke() {
            AuthLoginHelper.startLogin(
                fragment.requireActivity(),
                { fragment.viewModel.onLoginSuccess(it) },
                { callShowLoginDialog(fragment, loginType = loginType, isNeedShowBack = isNeedShowBack) }
            )
        }
    }
    // Ignores further clicks until the delay has passed.
    private class BookManagerClickListener(private val isSingleClick: Ref.BooleanRef, private val thisClick: View, private val delay: Long, private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                // Each click launches its own coroutine on the main thread, and all of them share
                // this flag. A click that runs while the flag is set does nothing.
                if (isSingleClick.element) {
                    return@launch
                }
                // If navigation to this path falls back, the login flow starts instead. A login
                // failure with code 1 reopens the login dialog with a back option.
                RouteNavigator.navigateWithFallback(
                    path = "/home/BookManagerActivity",
                    fallback = {
                        AuthLoginHelper.startLogin(
                            fragment.requireActivity(),
                            { fragment.viewModel.onLoginSuccess(it) },
                            { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
                        )
                    }
                )
                // The flag is set only after the navigation call returns, so the quiet period
                // starts from that point. It is cleared after delay milliseconds, and the next
                // click is accepted again.
                isSingleClick.element = true
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }
    private class StartLoginActionB(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            AuthLoginHelper.startLogin(
                fragment.requireActivity(),
                { fragment.viewModel.onLoginSuccess(it) },
                { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
            )
        }
    }
    private class VipResourceAction(private val fragment: HomeFragment, private val vipResource: Int) : () -> Unit {
        override fun invoke() {
            // When login is required, the login flow starts and the VIP center is not opened. The
            // return skips navigation entirely.
            if (UserSessionManager.getUserSettings().isLoginRequired()) {
                AuthLoginHelper.startLogin(
                    fragment.requireActivity(),
                    { fragment.viewModel.onLoginSuccess(it) },
                    { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
                )
                return
            }
            val bundle = Bundle()
            // The VIP center receives vipResource under the key "VipResource".
            bundle.putInt("VipResource", vipResource)
            RouteNavigator.navigateWithFallback(
                path = "/vip/VipCenterActivity",
                extras = bundle,
                fallback = {
                    AuthLoginHelper.startLogin(
                        fragment.requireActivity(),
                        { fragment.viewModel.onLoginSuccess(it) },
                        { callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1) }
                    )
                }
            )
        }
    }
    // Ignores further clicks until the delay has passed.
    private class CheckPermissionsClickListener(private val isSingleClick: Ref.BooleanRef, private val thisClick: View, private val delay: Long, private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                // The entry type is set before the permission check runs, so anything that reads
                // it during that check sees 11.
                fragment.viewModel.setEntryType(11)
                callCheckPermissions(fragment)
                // As with the book manager listener, the flag is set only after the permission
                // call returns.
                isSingleClick.element = true
                kotlinx.coroutines.delay(delay)
                isSingleClick.element = false
            }
        }
    }
    private class LoginSuccessCallbackAlt(private val fragment: HomeFragment) : (String) -> Unit {
        override fun invoke(it: String) {
            fragment.viewModel.onLoginSuccess(it)
        }
    }
    private class LoginFailureCallbackAlt(private val fragment: HomeFragment) : (Int) -> Unit {
        override fun invoke(it: Int) {
            callShowLoginDialog(fragment, loginType = 0, isNeedShowBack = it == 1)
        }
    }
}
