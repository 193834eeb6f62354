package com.miririo.mod_main.module.message

import android.widget.TextView
import appserver.l
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message centre against the replacement server: list, detail, delete. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @After
    fun logOut() = TestSession.logOut()

    @Test
    fun aMessageIsListedOpenedAndDeleted() {
        val session = TestSession("13900001802")
        val notice = session.server.store.add("notice", mutableMapOf("uid" to session.user.user_id, "title" to "系统通知",
            "content" to "欢迎使用", "send_time" to 1_700_000_000L, "is_see" to 0L))

        val list = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        // The newest message comes first.
        val row = awaitMain("the listed message") {
            list.mBinding.rvNotice.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.tv_title).text == "系统通知" }
        }

        row.findViewById<android.view.View>(R.id.cv_content).performClick()
        val detail = started(MessageDetailActivity::class.java)
        awaitMain("the message detail") { detail.mBinding.tvContent.text.toString().takeIf { it == "欢迎使用" } }
        assertEquals(1L, notice.l("is_see"))

        row.findViewById<android.view.View>(R.id.cl_right).performClick()
        val shown = { (list.mBinding.rvNotice.adapter as MessageAdapter).data.map { it.id.toLong() } }
        awaitMain("the list without the message") { shown().takeIf { notice.l("id") !in it } }
        assertEquals(1L, notice.l("deleted"))
    }
}
