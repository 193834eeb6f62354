package com.miririo.mod_main.module.splash

import android.view.View
import app.dao.AdBean
import app.items.ItemRegistry
import android.content.Intent
import app.route.RouteNavigator
import com.alibaba.android.arouter.core.LogisticsCenter
import org.robolectric.RuntimeEnvironment
import app.user.session.UserSessionManager
import appserver.AppServer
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
}
