package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.module.dialog.LoginNotifyDialog
import appserver.AppServer
import app.user.session.UserSessionManager
import com.miririo.mod_main.module.TestSession
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.io.File

/**
 * The start command (README): the replacement server on a loopback port, then, in Robolectric,
 * the Application the manifest names and its launcher activity: the consent screen, then
 * MainActivity, with a PNG of the consent screen and of each tab in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val server = AppServer.shared
        val app = RuntimeEnvironment.getApplication()
        println("Application ${app.javaClass.name} started; server at ${server.baseUrl}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val name = launch.component!!.className
        val launcher = Class.forName(name).asSubclass(Activity::class.java)
        // As a new user: no consent given, not logged in (the session outlives a test in one JVM).
        TestSession.logOut()
        UserSessionManager.getUserSettings().setPrivacyAgreed(false)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        ShadowLooper.idleMainLooper()
        snapshot(activity, "launcher")

        // The consent screen: agree, then (no ad is served) the splash hands over to MainActivity.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        val main = await("MainActivity") { shadowOf(activity).nextStartedActivity }
        val mainActivity = Robolectric.buildActivity(Class.forName(main.component!!.className).asSubclass(Activity::class.java), main).setup().get()
        // The once-a-day login invitation shows over it first (unless it did today); its close button.
        ShadowLooper.idleMainLooper()
        (mainActivity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<LoginNotifyDialog>()
            .firstOrNull()?.view?.findViewById<View>(R.id.iv_close)?.performClick()
        ShadowLooper.idleMainLooper()
        listOf("home", "chart", "plan", "mine").forEachIndexed { index, tab ->
            mainActivity.findViewById<View>(resources.getIdentifier("fl_$tab", "id", app.packageName)).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            snapshot(mainActivity, "tab_${index + 1}_$tab")
        }
    }

    private val resources get() = RuntimeEnvironment.getApplication().resources

    /** Runs the main looper while the server answers, until [value] gives a result. */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("Waited in vain for $what")
    }

    private fun snapshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }
}
