package com.miririo.mod_base

import android.os.Bundle
import android.widget.TextView
import app.di.AppHolder
import app.route.RouteNavigator
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_base.web.H5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Application the manifest names boots, and screens are reached through their routes. */
@RunWith(RobolectricTestRunner::class)
class AppBootTest {

    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication

    @Test
    fun applicationFromTheManifestRunsItsInitialisers() {
        assertSame(app, BaseApplication.getInstance())
        // SdkInitializer set up the data layer before anything reads it.
        assertSame(app, AppHolder.application)
        assertEquals(0L, app.activityTracker!!.list.size.toLong())
    }

    @Test
    fun webPageOpensThroughItsRouteWithUrlAndTitle() {
        // ARouter is set up once per JVM and keeps the first test's Application to start screens from.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        RouteNavigator.navigate("/basic_module/H5Activity", Bundle().apply {
            putString("url", "https://pages.test/help.html")
            putString("title", "帮助")
        })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(H5Activity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        assertEquals("帮助", activity.findViewById<TextView>(com.lanrotro.basicmodule.R.id.tv_title).text.toString())
        assertEquals("https://pages.test/help.html", shadowOf(activity.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun aRouteThatNoClassDeclaresOpensNothing() {
        assertNull(RouteNavigator.getFragment("/home/InputBillTypeActivity"))
        RouteNavigator.navigate("/home/InputBillTypeActivity")
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
