package com.miririo.mod_main.module.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Feedback with text, a mailbox and a picked image, stored on the replacement server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @After
    fun logOut() = TestSession.logOut()

    @Test
    fun feedbackWithTextMailboxAndImageIsStored() {
        val session = TestSession("13900001803")
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val addSlot = awaitMain("the add-image slot") { screen.mBinding.rvImage.findViewHolderForAdapterPosition(0)?.itemView }
        addSlot.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val image = File(screen.filesDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        screen.mBinding.etContent.setText("图表加载慢")
        screen.mBinding.etEmail.setText("me@example.com")
        screen.mBinding.tvSubmit.performClick()

        val stored = awaitMain("the stored feedback") {
            session.server.store.live("feedback", session.user.user_id).firstOrNull()
        }
        assertEquals("图表加载慢", stored["content"])
        assertEquals("me@example.com", stored["mailbox"])
        assertEquals(1, (stored["images"] as List<*>).size)
        awaitMain("the screen to close") { screen.isFinishing.takeIf { it } }
    }
}
