package com.miririo.mod_main.module.invite

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.l
import com.miririo.mod_main.R
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {
    @After
    fun logOut() = TestSession.logOut()

    @Test
    fun invitePageShowsTheUsersInviteInfo() {
        val session = TestSession("13900016003")
        val screen = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val rules = screen.findViewById<RecyclerView>(R.id.rv_rule_list)
        waitUntil("invite info") { rules.adapter!!.itemCount > 0 }
        val invited = session.server.store.all("user").count { it.l("inviter") == session.user.user_id }
        assertEquals("$invited", screen.findViewById<TextView>(R.id.tv_invite_num).text.toString())
        assertEquals(session.server.store.all("invite_rule").size, rules.adapter!!.itemCount)
    }
}
