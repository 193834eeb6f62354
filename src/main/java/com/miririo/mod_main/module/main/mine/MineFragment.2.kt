package com.miririo.mod_main.module.main.mine

import android.view.View
import androidx.fragment.app.Fragment
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.AuthLoginHelper

class MineFragment : Fragment() {
    
    /**
     * Calling this shows login for the host activity. requireActivity throws if the fragment is
     * not attached at that moment.
     */
    private class StoragePermissionAction(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            // The second argument to showLoginDialog is true only when the callback value is 1,
            // and the first is always 0.
            AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
        }
    }
    
    private class CameraPermissionAction(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
        }
    }
    
    private class LocationPermissionAction(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
        }
    }
    
    private class PermissionRequestAction(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
        }
    }

    /**
     * Listeners given the same Ref share one blocking window, so a tap on one view also blocks the
     * others for that time.
     */
    private class ProfileClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val view: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                // Ignore taps until the delay after the last handled click has passed.
                if (isSingleClick.element) {
                    return@launch
                }

                // This is recorded before the branch, so every handled tap counts once, whether it
                // ends in login or in navigation.
                fragment.viewModel.setEvents(1)

                // While a mode has started, the user info screen is skipped and login is shown
                // instead.
                if (UserSessionManager.getInstance().hasStartedMode()) {
                    AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
                } else {
                    // The trailing block gives navigateTo a way to show login, and it runs only if
                    // navigateTo calls it.
                    RouteNavigator.navigateTo("/home/UserInfoActivity") {
                        AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
                    }
                }

                // The flag goes up only after navigation or login has started, and stays up for
                // delayMillis, so a tap in that window returns at the check above. With
                // delayMillis 500, a second tap 200 ms later is skipped, while one at 600 ms is
                // handled.
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    private class FeedbackClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val view: View,
        private val delayMillis: Long
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                
                RouteNavigator.navigateTo("/home/FeedbackActivity")

                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    private class MessageClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val view: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }

                RouteNavigator.navigateTo("/home/MessageActivity") {
                    AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
                }

                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    private class UserInfoClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val view: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }

                fragment.viewModel.setEvents(1)

                if (UserSessionManager.getInstance().hasStartedMode()) {
                    AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
                } else {
                    RouteNavigator.navigateTo("/home/UserInfoActivity") {
                        AuthLoginHelper.showLogin(fragment.requireActivity(), { fragment.viewModel.setBookmark(it) }, { fragment.showLoginDialog(0, it == 1) })
                    }
                }

                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
    
}
