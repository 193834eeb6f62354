package com.miririo.mod_main.module.user_info

import androidx.appcompat.app.AppCompatActivity
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.main.mine.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Editing the profile against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    @After
    fun logOut() = TestSession.logOut()

    @Test
    fun aNewNicknameIsStoredAndShownOnTheMineTab() {
        val session = TestSession("13900001801")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()

        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        screen.mBinding.etBookName.setText("  新昵称  ")
        screen.mBinding.tvSave.performClick()

        awaitMain("the Mine tab's nickname") { mine.mBinding.tvNickname.text.toString().takeIf { it == "新昵称" } }
        assertEquals("新昵称", session.server.store.find("user", session.user.user_id)!!["nickname"])
        assertEquals(true, screen.isFinishing)
    }
}
