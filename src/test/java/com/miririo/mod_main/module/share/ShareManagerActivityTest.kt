package com.miririo.mod_main.module.share

import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import appserver.AppServer
import appserver.l
import appserver.s
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookListCache
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.ok
import com.miririo.mod_main.module.TestSession.Companion.started
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.bk_together.ShareChoiceDialog
import com.miririo.mod_main.module.bk_together.SharePosterDialog
import com.miririo.mod_main.module.main.home.Home
import com.norteria.mod_vip.ui.level.VipLevelActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShareManagerActivityTest {
    @After
    fun logOut() = TestSession.logOut()

    /** The friend joins the owner's main book by a share code, as the invite link's page does. */
    private fun friendJoins(mobile: String): Pair<TestSession, TestSession> {
        val friend = TestSession(mobile + "1")
        val owner = TestSession(mobile + "2")
        owner.server.setUserLevel(owner.user.user_id, 5)
        BookListCache.clear() // the Home screen's list of the previous user
        val api = ApiClient.getInstance()
        runBlocking {
            val url = api.getShareUrl(hashMapOf("user_id" to owner.user.user_id, "token" to owner.user.token, "ledger_ids" to "${owner.bookId}")).ok().url
            api.bkTogether(hashMapOf("user_id" to friend.user.user_id, "token" to friend.user.token, "code" to url.substringAfter("code="))).ok()
        }
        return friend to owner
    }

    private fun member(owner: TestSession) = owner.server.store.all("member").last { it.l("uid") == owner.user.user_id }

    private fun row(list: RecyclerView, at: Int): View {
        waitUntil("list rows") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.adapter.let { (it as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size ?: it?.itemCount ?: 0 } > at && list.childCount > at }
        return list.getChildAt(at)
    }

    private fun <T : DialogFragment> dialog(host: FragmentActivity, type: Class<T>): T {
        waitUntil(type.simpleName) { host.supportFragmentManager.findFragmentByTag(type.simpleName) != null }
        return type.cast(host.supportFragmentManager.findFragmentByTag(type.simpleName))!!
    }

    @Test
    fun membersAreListedEditedAndRemoved() {
        val (_, owner) = friendJoins("1390016001")
        val screen = Robolectric.buildActivity(ShareManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        val item = row(list, 0)
        assertEquals(member(owner).s("nickname"), item.findViewById<TextView>(R.id.tvNickname).text.toString())

        item.findViewById<View>(R.id.ivEdit).performClick()
        ShadowLooper.idleMainLooper()
        val edit = started(EditShareInfoActivity::class.java)
        edit.findViewById<EditText>(R.id.etBookName).setText("小伙伴")
        edit.findViewById<View>(R.id.tvEdit).performClick()
        waitUntil("edited member") { member(owner).s("nickname") == "小伙伴" }
        assertEquals("${owner.bookId}", member(owner).s("book_ids"))

        item.findViewById<View>(R.id.ivDelete).performClick()
        ShadowLooper.idleMainLooper()
        val confirm = screen.supportFragmentManager.findFragmentByTag("delete_dialog") as DialogFragment
        confirm.requireView().findViewById<View>(R.id.tv_positive).performClick()
        waitUntil("removed member") { member(owner).l("deleted") == 1L }
    }

    @Test
    fun inviteLinkComesFromServerAndPosterIsSavedAsPng() {
        val (_, owner) = friendJoins("1390016002")
        val screen = Robolectric.buildActivity(ShareManagerActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tvInvite).performClick()
        val choice = dialog(screen, ChoiceInviteBookDialog::class.java)
        row(choice.requireView().findViewById(R.id.rvList), 0).findViewById<ImageView>(R.id.ivSelect).performClick()
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        choice.requireView().findViewById<View>(R.id.tvShare).performClick()

        dialog(screen, ShareChoiceDialog::class.java).requireView().findViewById<View>(R.id.fl_save_local).performClick()
        val poster = dialog(screen, SharePosterDialog::class.java)
        val share = owner.server.store.all("share").last { it.l("uid") == owner.user.user_id }
        assertEquals("${owner.bookId}", share.s("book_ids"))
        assertTrue(poster.shareText.endsWith("share?code=" + share.s("code")))

        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        val png = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(0) // the poster's row is the next insert: .../1
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), png)
        val layout = poster.requireView().findViewById<View>(R.id.ll_poster)
        poster.requireView().findViewById<View>(R.id.iv_save).performClick()
        ShadowLooper.idleMainLooper()
        val saved = resolver.getInsertStatements().last { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI }.contentValues
        assertEquals("share_poster.png", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val image = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        assertEquals(listOf("PNG", layout.measuredWidth, layout.measuredHeight), listOf(String(png.toByteArray(), 1, 3), image.width, image.height))
        assertTrue(layout.measuredWidth > 0)
    }

    @Test
    fun homeBannerOpensTheMemberListAtLevelFiveAndTheVipPageBelow() {
        val banner = AppServer.shared.store.add("banner", mutableMapOf("type" to 13L, "image" to "", "thumb" to "", "url" to ""))
        val mobile = "13900001801"
        val session = TestSession(mobile)
        val home = Home()
        try {
            val pages = home.fragment.mBinding.banner.viewPager2.getChildAt(0) as RecyclerView
            val opened = { level: Int ->
                session.server.setUserLevel(session.user.user_id, level)
                TestSession(mobile) // logs in again: the session holds the new level
                row(pages, 0).performClick()
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
            }
            assertEquals(VipLevelActivity::class.java.name, opened(1))
            assertEquals("多人记账仅限V5会员专享，快去升级吧~", ShadowToast.getTextOfLatestToast())
            assertEquals(ShareManagerActivity::class.java.name, opened(5))
        } finally {
            home.close()
            AppServer.shared.store.all("banner").remove(banner)
        }
    }
}
