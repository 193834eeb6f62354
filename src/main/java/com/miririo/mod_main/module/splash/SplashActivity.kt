/*
 * Runs the launch screen: a cold start shows a consent panel until the user agrees, then gathers
 * device IDs, reports the start and asks the view model for ad slot data, while a hot start (extra
 * isHot) shows the ad right away. The view model answers through three LiveData values observed in
 * initResponseListener, which lead to a retry dialog, a direct jump, or the ad. Ad listener
 * callbacks and the resumed/adClicked pair decide when to leave, either by opening MainActivity
 * or, on a hot start, by just finishing. onRestoreState and adIndex both rely on initParams having
 * already set isHot.
 */
package com.miririo.mod_main.module.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import app.items.ItemRegistry
import app.user.session.UserSessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.databinding.ActivitySplashBinding
import com.miririo.mod_main.module.main.MainActivity
import com.lanrotro.basicmodule.R
import ad.dispatch.AdDispatcher
import ads.listener.AdVideoListener
import java.util.Date
import kotlin.system.exitProcess
import oaid.OaidProvider as ApiService
import dialog.DialogHelper
import app.route.RouteNavigator
import bootstrap.AppInitializer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/home/SplashActivity")
class SplashActivity : BaseViewMvvmActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Ad slot passed to ItemRegistry.getSortOrder and AdDispatcher.showFeedAd; initParams switches
     * it to 2 on a hot start.
     */
    private var adIndex = 1  // 广告位默认值
    /**
     * True when launched with the isHot extra; a hot start skips consent and ID setup, and once
     * the ad ends it only finishes instead of opening MainActivity.
     */
    private var isHot = false
    /**
     * Public flag that the ad listener also writes; it survives a pause only while adClicked is
     * set.
     */
    var resumed = false
    /**
     * Marks that the consent panel was shown in this launch; onDataLoaded then delays the ad by
     * 300 ms.
     */
    private var isPrivacyShow = false
    /**
     * Set by onAdClicked and never cleared here, so every later onPause keeps resumed true.
     */
    private var adClicked = false

    /*读取启动参数*/
    override fun initParams() {
        // Missing extras leave isHot false, which means a cold start with adIndex 1.
        val intent: Intent? = intent
        if (intent != null) {
            intent.extras?.let {
                isHot = it.getBoolean("isHot")
            }
        }
        if (isHot) {
            adIndex = 2
        }
    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // The emitted values are ignored: any account error opens the retry dialog, and any
        // ad-index error goes straight to MainActivity.
        viewModel.accountErrorFlag.observe(
            this,
            Observer { flag -> this.onNetworkErrorEvent(flag) })

        viewModel.adIndexErrorFlag.observe(
            this,
            Observer { flag -> this.onJumpEvent(flag) })

        // The loaded list itself is not read; only ItemRegistry.isVisible(1) decides whether the
        // ad is shown.
        viewModel.adItems.observe(
            this,
            Observer { list -> this.onDataLoaded(list) })
    }

    /*实际开始位置*/
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Hot starts go straight to the ad; cold starts need stored consent before any ID is read,
        // otherwise the consent text and panel are shown and the confirm button continues the
        // flow.
        if (isHot) {
            showSplashAd()
        } else {
            if (UserSessionManager.getUserSettings().isPrivacyAgreed()) {
                getInitParams()
            } else {
                isPrivacyShow = true
                showPrivacyText()
                showLogo()
            }
        }
    }

    /**
     * Reuses the stored oaid and android_id when present and fetches only the missing ones, then
     * uploads the oaid, reports start code 1 and requests the ad index, whose result arrives
     * through the observers from initResponseListener.
     */
    private fun getInitParams() {
        // 获取 oaid 和 android_id
        var oaid = UserSessionManager.getUserSettings().getOaid()
        if (oaid.isEmpty()) {
            oaid = ApiService.getOAID(BaseApplication.getInstance())
            UserSessionManager.getUserSettings().setOaid(oaid)
        }

        // An empty result from getAndroidId2 is stored as is, so the lookup is tried again on the
        // next launch.
        if (UserSessionManager.getUserSettings().getAndroidId().isEmpty()) {
            val androidId = getAndroidId2(BaseApplication.getInstance())
            UserSessionManager.getUserSettings().setAndroidId(androidId)
        }

        viewModel.uploadOaid(oaid, 0)

        viewModel.reportSplashStart(1)

        viewModel.loadAdIndex()
    }

    override fun onResume2() {
    }

    override fun onResume() {
        super.onResume()
        // onPause clears this flag unless an ad was clicked, so a normal resume never jumps. It
        // only jumps after onAdClicked, so coming back from a clicked ad leaves the splash.
        if (resumed) {
            jumpToMainIfReady()
        }
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        // Example: a plain pause gives resumed = false, so the next onResume only sets it again;
        // after onAdClicked, adClicked is true, the flag survives, and coming back from the ad
        // page calls jumpToMainIfReady.
        resumed = adClicked
    }

    /**
     * Called from onResume while resumed is true; a hot start finishes back to the previous
     * screen, and a cold start opens MainActivity first.
     */
    private fun jumpToMainIfReady() {
        if (resumed) {
            if (isHot) {
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            resumed = true
        }
    }

    private fun onNetworkErrorEvent(flag: Boolean) {
        showNetworkErrorDialog()
    }

    private fun onJumpEvent(flag: Boolean) {
        jumpToMain()
    }

    /**
     * Visibility of item 1 decides between showing the splash ad and going straight to
     * MainActivity.
     */
    private fun onDataLoaded(list: ArrayList<*>) {
        if (ItemRegistry.isVisible(1)) {
            if (isPrivacyShow) {
                // 显示过隐私协议时延迟加载广告
                mBinding.rootAlias.postDelayed({ showSplashAd() }, 300)
            } else {
                showSplashAd()
            }
        } else {
            jumpToMain()
        }
    }

    /**
     * Each retry builds and shows a new dialog; with no connection, the positive button shows
     * another copy instead of retrying.
     */
    private fun showNetworkErrorDialog() {
        val dialog = CommonDialog().apply {
            setContent("网络异常，请检查网络后重试")
            setPositiveText("重试")
            setNegativeText("退出")
            setPositiveClickAction {
                // Unlike getInitParams, the retry fetches both IDs again without checking the
                // stored ones, and it repeats only loadAdIndex, not the upload or the start
                // report.
                if (isNetworkAvailable(this@SplashActivity)) {
                    if (UserSessionManager.getUserSettings().isPrivacyAgreed()) {
                        val oaid = ApiService.getOAID(BaseApplication.getInstance())
                        UserSessionManager.getUserSettings().setOaid(oaid)
                        val androidId = getAndroidId2(BaseApplication.getInstance())
                        UserSessionManager.getUserSettings().setAndroidId(androidId)
                        viewModel.loadAdIndex()
                    } else {
                        showPrivacyText()
                        showLogo()
                    }
                } else {
                    showNetworkErrorDialog()
                }
            }
            // Ends the whole process, not just this activity.
            setNegativeClickAction { exitApp() }
        }
        DialogHelper.showDialog(dialog, this)
    }

    /**
     * Stores the load start time in BaseApplication before the ad request; error and completion
     * both clear the ad-paused state and leave the same way, finishing on a hot start and opening
     * MainActivity otherwise.
     */
    private fun showSplashAd() {
        // 记录广告开始加载的时间
        BaseApplication.getInstance().setAdLoadTime(Date().time)
        AdDispatcher.showFeedAd(this, mBinding.rootAlias, object : AdVideoListener {
            override fun onError(errorMessage: String) {
                BaseApplication.getInstance().setAdPaused(false)
                if (isHot) {
                    finish()
                } else {
                    jumpToMain()
                }
            }

            override fun onAdClicked() {
                // A click does not leave the splash here; leaving waits for onPause and onResume,
                // where adClicked keeps resumed set so the return from the ad calls
                // jumpToMainIfReady.
                adClicked = true
                resumed = true
            }

            override fun onAdShow() {
                // Start report code 3 marks the ad as shown, next to code 1, which is sent before
                // the ad index is loaded.
                viewModel.reportSplashStart(3)
            }

            override fun onVideoComplete() {
                BaseApplication.getInstance().setAdPaused(false)
                if (isHot) {
                    finish()
                } else {
                    jumpToMain()
                }
            }
        }, ItemRegistry.getSortOrder(adIndex), adIndex)
    }

    /**
     * Always opens MainActivity, even on a hot start, unlike the ad callbacks; it is reached from
     * adIndexErrorFlag, from onDataLoaded when item 1 is hidden, and from the end of a cold-start
     * ad.
     */
    private fun jumpToMain() {
        val intent = Intent()
        intent.setClass(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        this@SplashActivity.finish()
    }

    /*隐私协议数据展示*/
    private fun showPrivacyText() {
        val content = "欢迎使用记账猪APP，您的信任对我们至关重要，我们深知您对个人信息和隐私保护的重视，您可以通过阅读《用户协议》和《隐私政策》了解详细信息，未成年人应在监护人陪同下阅读。以下是进入应用需要用到的权限：\n" +
                "1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、WLAN MAC地址。\n" +
                "2.分享、上传记账图片及更换头像，需要使用您的图片存储、相机权限。\n" +
                "3.产品集成友盟+SDK，友盟+SDK需要收集您的设备Mac地址、唯一设备识别码(IMEI/android ID/IDFA/OPENUDID/GUID、SIM卡IMSI 信息)以提供统计分析服务，提供基础反作弊能力。\n" +
                "以上所有权限均不会默认开启，只有经过明示授权后才能使用。如您同意，点击“同意”按钮开始接受我们的服务。\n" +
                "您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。\n" +
                "我们尊重您的选择权，您可在《记账猪APP用户协议与隐私政策》中全面了解个人信息收集、使用和共享等情况，我们也为您提供注销、投诉渠道。"
        // Link ranges come from indexOf on fixed markers: the first runs from 《用户协议》 up to the
        // start of 和《隐私政策》, exactly the six characters of that title, and the second runs from
        // 《隐私政策》 up to 了解详细信息. indexOf takes the first match, so the longer title in the last
        // sentence is not linked.
        val strSpBuild = SpannableString(content)
        strSpBuild.setSpan(
            AgreementClickSpan(),
            content.indexOf("《用户协议》"),
            content.indexOf("和《隐私政策》"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strSpBuild.setSpan(
            PrivacyClickSpan(),
            content.indexOf("《隐私政策》"),
            content.indexOf("了解详细信息"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strSpBuild.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorGrayTextLight9E)),
            0,
            502,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The two theme-colored spans are added after the gray one over the same ranges, so the
        // link titles are drawn in the theme color.
        strSpBuild.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorTheme)),
            content.indexOf("《用户协议》"),
            content.indexOf("和《隐私政策》"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        strSpBuild.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorTheme)),
            content.indexOf("《隐私政策》"),
            content.indexOf("了解详细信息"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvContent.text = strSpBuild
        // LinkMovementMethod passes taps on the text to the ClickableSpans; without it the links
        // would not respond.
        mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showLogo() {
        // Shows the panel that the confirm handler hides again once consent is stored.
        mBinding.llAgreement.visibility = View.VISIBLE
    }

    /**
     * Confirm handler that ignores clicks within 600 ms of the last accepted one. With clicks at
     * 1000 ms and 1400 ms of elapsed time, the second gives 400, not over 600, and is dropped; a
     * click at 1700 ms gives 700 and runs.
     */
    private val clickDebounceListener = object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime > 600) {
                lastClickTime = currentTime
                // With consent already stored, it continues with getInitParams, as a normal launch
                // would.
                if (UserSessionManager.getUserSettings().isPrivacyAgreed()) {
                    getInitParams()
                } else {
                    // Consent is stored first; analytics start only after it.
                    UserSessionManager.getUserSettings().setPrivacyAgreed(true)
                    mBinding.llAgreement.visibility = View.GONE
                    AppInitializer.initAnalytics(BaseApplication.getInstance())
                    // The inner launch runs separately, so its 1000 ms wait before the ID lookups
                    // and view-model calls does not hold back the click.
                    MainScope().launch {
                        delay(1000)
                        val oaid = ApiService.getOAID(BaseApplication.getInstance())
                        UserSessionManager.getUserSettings().setOaid(oaid)
                        val androidId = getAndroidId2(BaseApplication.getInstance())
                        UserSessionManager.getUserSettings().setAndroidId(androidId)
                        // After first consent, the view model gets createAccount with the new oaid
                        // instead of the uploadOaid call made in getInitParams.
                        viewModel.createAccount(oaid)
                        viewModel.reportSplashStart(1)
                        viewModel.loadAdIndex()
                    }
                }
            }
        }
    }

    override fun initViewListener() {
        mBinding.tvConfirm.setOnClickListener(clickDebounceListener)
        mBinding.tvNo.setOnClickListener(exitClickListener)
    }

    /**
     * Same 600 ms guard as the confirm handler, with its own lastClickTime, before ending the
     * process.
     */
    private val exitClickListener = object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime > 600) {
                lastClickTime = currentTime
                exitApp()
            }
        }
    }

    private fun exitApp() {
        exitProcess(0)
    }

    /**
     * On API 23 and later, a network counts only when the active one has a Wi-Fi, cellular or
     * Ethernet transport, and a missing network or missing capabilities give false; older versions
     * fall back to NetworkInfo.isConnected.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = manager.activeNetwork ?: return false
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        val activeNetworkInfo = manager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId2(context: Context): String {
        try {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: ""
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return ""
    }

    /**
     * Opens the user-agreement page through the H5 route, passing its address as the url extra;
     * updateDrawState keeps the link styling from the superclass but removes the underline.
     */
    private class AgreementClickSpan : ClickableSpan() {
        override fun onClick(view: View) {
            RouteNavigator.buildPostcard("/basic_module/H5Activity")
                .withString("url", "https://api.sample-app.example/?s=V1.Agreement.User")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Works like AgreementClickSpan but opens the privacy-policy page.
     */
    private class PrivacyClickSpan : ClickableSpan() {
        override fun onClick(view: View) {
            RouteNavigator.buildPostcard("/basic_module/H5Activity")
                .withString("url", "https://api.sample-app.example/?s=V1.Agreement.Privacy")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
