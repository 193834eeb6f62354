/*
 * Runs application startup in a fixed order: refresh header defaults and the native bridge first,
 * then context, module, activity tracking and theme setup on the calling thread. Only after
 * recorded privacy consent does it enable logging and analytics and start a background thread for
 * the ad, stats and share SDKs. attachBaseContext is separate from setup and only installs
 * MultiDex. initAnalytics is public and can run on its own, apart from setup.
 */
package bootstrap

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import appcontext.ContextProvider
import com.miririo.mod_base.refresh.BCRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.lanrotro.basicmodule.R
import ads.AdBootstrap
import adapter.AdAdapterRegistry
import app.config2.AppConfig
import app.share.UmengHelper
import app.ui.util.getLightThemeRes
import app.user.session.UserSessionManager
import startup.ModuleInitializer
import app.util.ActivityStack as ActivityTracker
import app.util.ChannelUtils
import stats.StatsBootstrap
import provider.AdSdkProvider
import bridge.NativeBridge
import logging.Logger
import adsdk.AdConfig
import adsdk.AdSdk
import analytics.Analytics

/**
 * Application-level initialization of SDKs and configuration.
 */
internal object AppInitializer {

    fun setup(app: Application) {
        registerRefreshHeader()
        initPlugins(app)
        // Runs on the calling (main) thread, so the context, activity tracking and theme are ready
        // before the settings below are read and the first activity starts.
        initAsync(app)
        // Without stored privacy agreement, setup ends here and no analytics or SDK initialization
        // happens.
        if (UserSessionManager.getUserSettings().isPrivacyAgreed()) {
            initAnalytics(app)
        }
    }

    fun initAnalytics(app: Application) {
        Logger.enable(true, "AdLog")
        Analytics.init(app)
        // An unmanaged new thread runs library initialization, so this method returns before the
        // ad, stats and share SDKs are ready.
        Thread {
            initLibraries(app)
        }.start()
    }

    private fun initAsync(app: Application) {
        ContextProvider.init(app)
        ModuleInitializer().initialize(app)
        ActivityTracker.register(app)
        app.setTheme(app.getLightThemeRes())
    }

    private fun initLibraries(app: Application) {
        AdBootstrap.initPrimary(app)
        AdBootstrap.initSecondary(app)
        AdAdapterRegistry.register(app)
        StatsBootstrap.init(app)
        initAdSdk(app)
        initShareSdk(app)
    }

    private fun initAdSdk(app: Application) {
        val channel = ChannelUtils.getChannel()
        val config = AdConfig("YOUR_AD_APP_ID", channel)
        config.setLogLevel(0)
        config.setDebug(false)
        config.setAutoRequest(true)
        config.setMultiProcess(false)
        AdSdk.setPersonalized(true)
        config.setNeedInit(true)

        val manager = AdSdk.getManager()
        // The manager is registered with the provider before initialize runs.
        AdSdkProvider.get().register(app, manager)
        manager.initialize(app, config)
    }

    private fun initPlugins(app: Application) {
        // Prepare, warm-up and start run only when AppConfig.isEnabled, while load runs in every
        // case.
        if (AppConfig.isEnabled) {
            NativeBridge.prepare()
            NativeBridge.warmUp()
            NativeBridge.start()
        }
        NativeBridge.load(app)
    }

    private fun initShareSdk(app: Application) {
        val umeng = UmengHelper
        umeng.init(app, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(), AppConfig.isEnabled)
        umeng.initWeChat("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
    }

    fun attachBaseContext(context: Context?) {
        installMultiDex(context)
    }

    private fun installMultiDex(context: Context?) {
        MultiDex.install(context)
    }

    private fun registerRefreshHeader() {
        // Sets a process-wide default, so each SmartRefreshLayout created afterwards gets its
        // header from createRefreshHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            createRefreshHeader(context, layout)
        }
    }

    private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        // Both primary color ids are transparent, so the layout applies no visible primary color
        // behind the header.
        layout.setPrimaryColorsId(
            R.color.transparent,
            R.color.transparent
        )
        return BCRefreshHeader(context)
    }
}
