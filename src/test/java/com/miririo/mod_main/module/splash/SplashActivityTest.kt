package com.miririo.mod_main.module.splash

import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import app.dao.AdBean
import app.items.ItemRegistry
import android.content.Intent
import app.route.RouteNavigator
import com.alibaba.android.arouter.core.LogisticsCenter
import org.robolectric.RuntimeEnvironment
import app.user.session.UserSessionManager
import appserver.AppServer
import appserver.l
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** The app's session and settings live in a singleton that outlasts each test's Application. */
    @Before
    fun firstStart() {
        UserSessionManager.logout()
        UserSessionManager.getUserSettings().setPrivacyAgreed(false)
    }


    @Test
    fun agreeingStoresConsentAndGoesOnToMainWhenNoAdIsServed() {
        val server = AppServer.shared
        val users = server.store.all("user").size
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.mBinding.llAgreement.visibility)
        assertFalse(UserSessionManager.getUserSettings().isPrivacyAgreed())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.mBinding.tvConfirm.performClick()
        assertTrue(UserSessionManager.getUserSettings().isPrivacyAgreed())
        assertEquals(View.GONE, activity.mBinding.llAgreement.visibility)

        val next = awaitMain("the start of MainActivity") { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // The device got its guest account, which later requests carry.
        awaitMain("the guest account") { UserSessionManager.getCurrentUser().token.ifEmpty { null } }
        assertEquals(users + 1, server.store.all("user").size)
    }

    @Test
    fun aHotStartShowsTheAdScreenOverTheAppAndJustFinishesWhenNoAdIsServed() {
        // BaseApplication's app-open ad opens this route with isHot.
        val postcard = RouteNavigator.buildPostcard("/home/SplashActivity")
        LogisticsCenter.completion(postcard)
        assertEquals(SplashActivity::class.java, postcard.destination)

        ItemRegistry.items = arrayListOf(AdBean(id = 2, is_show = 1, sdk_sort = arrayListOf(1), gromore_code = "slot-2"))
        try {
            val hot = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("isHot", true)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, hot).setup().get()
            assertEquals(View.GONE, splash.mBinding.llAgreement.visibility)
            awaitMain("the splash to finish") { splash.isFinishing.takeIf { it } }
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            ItemRegistry.items = ArrayList()
        }
    }

    @Test
    fun comingBackAfterMoreThanAMinuteInTheBackgroundShowsTheSplashAsAHotStart() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Android creates the manifest's providers as the process starts; under Robolectric the test does.
        val startup = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), 0)
        Robolectric.buildContentProvider(InitializationProvider::class.java).create(startup)
        // ARouter keeps the first test's Application to start screens from.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // The splash slots (1 cold, 2 hot) are switched on; no ad is served for them.
        val slots = AppServer.shared.store.all("ad").filter { it.l("slot") <= 2L }
        slots.forEach { it["is_show"] = 1L }
        UserSessionManager.getUserSettings().setPrivacyAgreed(true)
        try {
            val cold = Robolectric.buildActivity(SplashActivity::class.java).setup()
            val main = awaitMain("the start of MainActivity") { shadowOf(app).nextStartedActivity }
            val screen = Robolectric.buildActivity(MainActivity::class.java, main).setup()
            cold.pause().stop().destroy()
            while (shadowOf(app).nextStartedActivity != null) Unit

            // The user leaves the app: ProcessLifecycleOwner reports it 700 ms after the last screen pauses.
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The splash ad was loaded more than a minute ago (the app reads the wall clock).
            app.setAdLoadTime(Date().time - 61_000)
            screen.restart()

            val hot = awaitMain("the hot start") { shadowOf(app).nextStartedActivity }
            assertEquals(SplashActivity::class.java.name, hot.component!!.className)
            assertTrue(hot.getBooleanExtra("isHot", false))
            // The app leaves again: the process lifecycle outlives the test, and a later app that observes it would start in the foreground.
            screen.stop().destroy()
        } finally {
            slots.forEach { it["is_show"] = 0L }
            ItemRegistry.items = ArrayList()
        }
    }
}
