package update

import android.widget.TextView
import app.user.session.UserSessionManager
import appserver.AppServer
import com.lanrotro.update_app.R
import com.lanrotro.update_app.UpdateDialogFragment
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** An update offered by the replacement server is downloaded from its dialog on the main screen. */
@RunWith(RobolectricTestRunner::class)
class UpdateDownloadTest {
    private val server = AppServer.shared

    @Test
    fun theOfferedPackageIsDownloaded() {
        UserSessionManager.logout()
        val apk = ByteArray(3000) { (it % 251).toByte() }
        val url = server.saveFile("bookkeeping-3.0.apk", apk)
        val version = server.store.add("version", mutableMapOf("versioncode" to 99L, "type" to 2L, "url" to url, "remark" to "新功能", "name" to "3.0.0"))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val dialog = awaitMain("the update dialog") {
                activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().firstOrNull()?.view
            }
            dialog.findViewById<TextView>(R.id.btn_ok).performClick()

            val name = url.substringAfterLast('/')
            val file = awaitMain("the downloaded package") {
                listOfNotNull(activity.externalCacheDir, activity.cacheDir).map { File(it, name) }.firstOrNull { it.length() == apk.size.toLong() }
            }
            assertArrayEquals(apk, file.readBytes())
            awaitMain("the finished download") { dialog.findViewById<TextView>(R.id.btn_ok).text.toString().takeIf { it == "下载完成" } }
        } finally {
            server.store.all("version").remove(version)
        }
    }
}
