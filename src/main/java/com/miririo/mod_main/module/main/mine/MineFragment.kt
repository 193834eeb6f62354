package com.miririo.mod_main.module.main.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.accessibility.KeyHolder
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import me.AuthLoginHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {
    val viewModel: MineViewModel by viewModels()

    var mineInfo: KeyHolder? = null

    private var loginDialog: LoginDialog? = null
    /**
     * Each call replaces the held dialog with a new one, and its retry callback calls this again
     * with the same arguments, so a retry always opens a fresh dialog.
     */
    var showLoginDialog: ((loginType: Int, isNeedShowBack: Boolean) -> Unit) = { loginType, isNeedShowBack ->
        loginDialog = null
        loginDialog = LoginDialog(
            loginType,
            isNeedShowBack,
            { viewModel.submitText(it) },
            { showLoginDialogStatic(loginType, isNeedShowBack) }
        )
        loginDialog?.let {
            OtherUtils.checkPenetrateHide(it)
            it.show(requireActivity().supportFragmentManager, "loginDialog")
        }
    }

    /**
     * Lets the nested listener classes and the dialog's retry reach the lambda property. Because
     * the property is a var, reassigning it changes what both of them run.
     */
    private fun showLoginDialogStatic(loginType: Int, isNeedShowBack: Boolean) {
        showLoginDialog(loginType, isNeedShowBack)
    }

    /**
     * All listeners below share this click guard. Any listener given the same Ref is blocked while
     * another's delay is running.
     */
    class LoginCheckClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            MainScope().launch {
                // A click is ignored while the flag is set.
                if (isSingleClick.element) return@launch
                if (UserSessionManager.isLoggedIn()) {
                    fragment.viewModel.onLoggedInClick()
            } else {
                // Dialogs opened from here always get isNeedShowBack set to true.
                AuthLoginHelper.startLogin(
                    fragment.requireActivity(),
                    { fragment.viewModel.submitText(it) },
                    { type -> fragment.showLoginDialogStatic(type, true) }
                )
            }
                // The flag is set only after the action, but nothing before this line suspends. So
                // a second click queued on the main thread still finds it set.
                isSingleClick.element = true
                // Clicks stay blocked for delayMillis, then the guard reopens even if the action
                // failed.
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class GroupJoinClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // A missing holder or an empty key shows the first message and never tries to open
                // the chat.
                if (fragment.mineInfo == null || TextUtils.isEmpty(fragment.mineInfo!!.key)) {
                    fragment.showMessage("\u7fa4\u53f7\u5f02\u5e38")
                } else if (!fragment.openQqChat(fragment.mineInfo!!.key)) {
                    fragment.showMessage("\u547c\u8d77\u5931\u8d25,\u672a\u5b89\u88c5\u624bQ\u6216\u5b89\u88c5\u7684\u7248\u672c\u4e0d\u652f\u6301")
                }

                isSingleClick.element = true
                delay(delayMillis)  /**点击间隔时间 */
                isSingleClick.element = false
            }
        }
    }

    class CategoryEditClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                RouteNavigator.navigateWithFallback(
                    "/home/CategoryEditActivity",
                    callback = ConfirmDialogAction(fragment),
                )

                isSingleClick.element = true
                delay(delayMillis)  /**点击间隔时间 */
                isSingleClick.element = false
            }
        }
    }

    class InputBillClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                RouteNavigator.navigateWithFallback(
                    "/home/InputBillActivity",
                    callback = SubmitTextAction(fragment),
                )

                isSingleClick.element = true
                delay(delayMillis)  /**点击间隔时间 */
                isSingleClick.element = false
            }
        }
    }

    class InviteClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                RouteNavigator.navigateWithFallback(
                    "/home/InviteActivity",
                    callback = StoragePermissionAction(fragment),
                )

                isSingleClick.element = true
                delay(delayMillis)  /**点击间隔时间 */
                isSingleClick.element = false
            }
        }
    }

    class VipCenterClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long,
        private val fragment: MineFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // The bundle always carries VipResource = 1.
                RouteNavigator.navigateWithFallback(
                    "/vip/VipCenterActivity",/** VIP中心 */
                    Bundle().apply { putInt("VipResource", 1) },
                    CameraPermissionAction(fragment)
                )

                isSingleClick.element = true
                delay(delayMillis)  /**点击间隔时间 */
                isSingleClick.element = false
            }
        }
    }


}
