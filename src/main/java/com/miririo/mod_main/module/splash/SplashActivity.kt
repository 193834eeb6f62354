package com.miririo.mod_main.module.splash

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import api.ApiService
import app.bootstrap.AppInitializer
import com.miririo.mod_base.base.activity.BaseVmVbActivity
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.databinding.ActivitySplashBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.RouteNavigator
import app.user.session.UserSessionManager

/**
 * Clicks are debounced through a shared Ref.BooleanRef, so every listener built with the same ref
 * is blocked while one is running.
 */
class SplashActivity : BaseVmVbActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * A no-argument callback that ends the process with exit code 0.
     */
    object ExitAppAction : Function0<Unit> {
        override fun invoke() {
            exitApp()
        }

        /**
         *  退出应用
         */
        private fun exitApp() {
            // JVM退出码
            System.exit(0)
        }
    }

    class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens H5Activity through the router, passing the user agreement page as "url".
            RouteNavigator.buildPostcard("/basic_module/H5Activity")
                .withString("url", "https://api.sample-app.example/?s=V1.Agreement.User")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Because super is not called, the default link colour is not applied either.
            ds.isUnderlineText = false  // 去除下划线
        }
    }

    class PrivacyClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            RouteNavigator.buildPostcard("/basic_module/H5Activity")
                .withString("url", "https://api.sample-app.example/?s=V1.Agreement.Privacy")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false  // 去除下划线
        }
    }

    /**
     *  防抖点击监听器，点击后隐藏视图、初始化并上报设备标识
     */
    class ClickDebounceListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SplashActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                // While the shared flag is true, the tap is ignored.
                if (isSingleClick.element) {
                    return@launch
                }
                UserSessionManager.getUserSettings().setDarkModeOn(true)
                activity.binding.skipView.visibility = View.GONE
                AppInitializer.initAnalytics(BaseApplication.getInstance())
                // The inner launch runs separately, so its 1000 ms wait before the ID lookups and
                // view-model calls does not hold back the flag reset below.
                MainScope().launch {
                    delay(1000)
                    val oaid = ApiService.getOaid(BaseApplication.getInstance())
                    UserSessionManager.getUserSettings().setAndroidId(oaid)
                    val androidId = activity.getAndroidId2(BaseApplication.getInstance())
                    UserSessionManager.getUserSettings().setOaid(androidId)
                    activity.viewModel.createAccount(oaid)
                    activity.viewModel.reportSplashStart(1)
                    activity.viewModel.loadAdIndex()
                }
                // The flag stays true for delayMillis. With 600, any tap within 600 ms of this one
                // returns early.
                isSingleClick.element = true
                delay(delayMillis) // 使用kotlin协程的delay，不会阻塞线程
                isSingleClick.element = false
            }
        }
    }

    /**
     *  防抖点击监听器，点击后退出应用
     */
    class ExitClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                System.exit(0)
                isSingleClick.element = true
                delay(delayMillis) // 使用kotlin协程的delay，不会阻塞线程
                isSingleClick.element = false
            }

        }
    }

}
