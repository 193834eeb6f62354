package com.miririo.mod_main.module.online

import com.miririo.mod_main.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The online help answers a question from the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OnLineActivityTest {

    @Test
    fun aQuestionGetsTheServersAnswer() {
        val screen = Robolectric.buildActivity(OnLineActivity::class.java).setup().get()
        screen.mBinding.etContent.setText("怎么设置预算")
        screen.mBinding.tvSend.performClick()

        val items = (screen.mBinding.rvList.adapter as OnlineItemAdapter).data
        awaitMain("the answer") { items.takeIf { it.size == 2 } }
        assertEquals(listOf(1 to "怎么设置预算", 0 to "在计划页填写本月预算，首页和计划页会显示已用和剩余金额。"),
            items.map { it.type to it.content })
        assertEquals("", screen.mBinding.etContent.text.toString())
    }
}
