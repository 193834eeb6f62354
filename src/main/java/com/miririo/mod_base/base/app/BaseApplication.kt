/*
 * Application base that installs multidex, runs SDK and app setup, keeps a static instance, and
 * opens a hot-start splash route when the process returns to the foreground. Activity callbacks
 * record the latest started activity while ads are not paused, and clear it when that activity is
 * destroyed. On each process ON_START, the inner manager checks the pause flag and a one-minute
 * age against loadTimestamp before it navigates. A logged-in user also starts a sync service that
 * is looked up by class name.
 */
package com.miririo.mod_base.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import bootstrap.ActivityStack
import bootstrap.AppInitializer
import app.items.ItemRegistry
import app.route.RouteNavigator
import sdk.SdkInitializer
import app.user.session.UserSessionManager
import java.util.Date

/**
 * 基类
 */
open class BaseApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    @JvmField
    var activityTracker: ActivityStack? = null

    @JvmField
    var currentActivity: Activity? = null
    lateinit var appOpenAdManager: AppOpenAdManager

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        AppInitializer.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        initSdk(this)
        // Created before the callbacks below are registered, because onActivityStarted reads its
        // pause flag.
        appOpenAdManager = AppOpenAdManager()
        instance = this;
        activityTracker = ActivityStack()
        this.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);
        registerActivityLifecycleCallbacks(activityTracker)
        AppInitializer.setup(this)
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts after all were stopped,
     * so this runs on each return to the foreground, not once per activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (currentActivity != null) {
            appOpenAdManager.showAd(currentActivity!!)
        }
        if (UserSessionManager.isLoggedIn()) {
            // A missing class or a failing startService is printed and then ignored.
            try {
                val serviceClass = Class.forName("com.miririo.mod_main.service.SyncService")
                startService(Intent(this, serviceClass))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initSdk(application: Application) {
        SdkInitializer().initialize(application)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // isAdPaused starts true, so no activity is recorded until setAdPaused(false) is called.
        if (!appOpenAdManager.isAdPaused) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps a newer recorded activity when an older one is destroyed.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    fun setAdPaused(bool: Boolean) {
        appOpenAdManager.isAdPaused = bool
    }

    /**
     * Takes epoch milliseconds, the same clock as the Date().time used in isExpired.
     */
    fun setAdLoadTime(long: Long) {
        appOpenAdManager.loadTimestamp = long
    }

    fun showAdForActivity(activity: Activity) {
        appOpenAdManager.showAd(activity)
    }

    companion object {

        var floatIconResId = 0
        /**
         * Set in onCreate; both accessors below throw UninitializedPropertyAccessException if
         * called earlier.
         */
        private lateinit var instance: BaseApplication

        /**
         * Gets the instance.
         *
         * @return the instance
         */
        @JvmStatic
        fun requireInstance(): BaseApplication {
            return instance
        }

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }

    inner class AppOpenAdManager {
        private var loading = false
        var loadTimestamp: Long = 0
        var isAdPaused: Boolean = true

        fun showAd(
            activity: Activity
        ) {
            if (isAdPaused) return
            // With the default loadTimestamp of 0 this check passes at once; 30,000 ms after
            // setAdLoadTime(now) it returns here, and after 90,000 ms it continues.
            if (!isAdExpired) return

            if(ItemRegistry.isVisible(2)) {
                // The flag stays true during navigation, so any showAd call made meanwhile returns
                // early; it is reset to false afterwards.
                isAdPaused=true
                val bundle = Bundle().apply {
                    putBoolean("isHot", true)
                }
                RouteNavigator.navigateWithFallback("/home/SplashActivity", bundle)
                isAdPaused=false
            }
        }

        val isAdExpired: Boolean
            get() = isExpired(1)

        fun isExpired(numMinutes: Long): Boolean {
            // numMinutes 1 gives 1000 * 60 * 1 = 60,000 ms, so isAdExpired is one minute.
            return Date().time - loadTimestamp > 1000 * 60 * numMinutes
        }
    }
}
