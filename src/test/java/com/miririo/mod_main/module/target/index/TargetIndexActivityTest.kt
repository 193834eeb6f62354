package com.miririo.mod_main.module.target.index

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.route.RouteNavigator
import appserver.AppServer
import appserver.l
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.R
import com.miririo.mod_main.module.target.TargetDoneDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saving target page against the replacement server: set, deposit, give up, take out. */
@RunWith(RobolectricTestRunner::class)
class TargetIndexActivityTest {

    private val server = AppServer.shared

    /** The session outlives the test in this JVM: the next test starts logged out. */
    @After
    fun logOut() = TestSession.logOut()

    private fun open(): TargetIndexActivity {
        RouteNavigator.navigate("/home/TargetIndexActivity")
        return TestSession.started(TargetIndexActivity::class.java)
    }

    private inline fun <reified D : DialogFragment> TargetIndexActivity.dialog(): View {
        waitUntil("${D::class.simpleName}") { supportFragmentManager.findFragmentByTag(D::class.simpleName)?.view != null }
        return supportFragmentManager.findFragmentByTag(D::class.simpleName)!!.requireView()
    }

    /** The page as the server's answer "no target" leaves it (the layout shows every part at first). */
    private fun TargetIndexActivity.emptyShown() =
        mBinding.llSetTarget.visibility == View.VISIBLE && mBinding.llTargetDoing.visibility == View.GONE

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun TargetIndexActivity.setTarget(money: String, days: String) {
        mBinding.tvAdd.performClick()
        dialog<com.miririo.mod_main.module.target.TargetSettingDialog>().apply {
            type(R.id.et_target_money, money)
            type(R.id.et_current_money, "0")
            type(R.id.et_plan_day, days)
            findViewById<View>(R.id.tv_confirm).performClick()
        }
    }

    private fun TargetIndexActivity.deposit(money: String) {
        mBinding.ivSaveMoney.performClick()
        dialog<com.miririo.mod_main.module.target.TargetSaveMoneyDialog>().apply {
            type(R.id.et_current_money, money)
            findViewById<View>(R.id.tv_confirm).performClick()
        }
    }

    @Test
    fun targetIsSetTakesADepositAndIsGivenUp() {
        val user = TestSession("13700001111").user
        val page = open()
        waitUntil("the empty page") { page.emptyShown() }

        page.setTarget("300", "30")
        waitUntil("the target") { page.mBinding.tvTargetMoney.text.toString() == "300.00" }
        val target = server.store.live("target", user.user_id).single()
        assertEquals(30000L, target.l("plan_money"))
        assertEquals(30L, target.l("days"))
        assertEquals("(1/30)", page.mBinding.tvTargetDay.text.toString())

        page.deposit("120")
        waitUntil("the deposit") { page.mBinding.tvTargetCurrentMoney.text.toString() == "￥120.00" }
        assertEquals(12000L, target.l("save_money"))
        assertEquals("￥180.00", page.mBinding.tvTargetNeedMoney.text.toString())

        page.mBinding.ivWithdrawMoney.performClick()
        page.dialog<com.miririo.mod_main.module.target.TargetDoingDoneDialog>().findViewById<View>(R.id.tv_give_up).performClick()
        waitUntil("the page without target") { page.emptyShown() }
        assertEquals(2L, target.l("status"))
        waitUntil("the history") { page.mBinding.rvList.adapter!!.itemCount == 1 }
    }

    @Test
    fun aFullTargetIsDoneAndItsMoneyTakenOut() {
        val user = TestSession("13700001212").user
        val page = open()
        waitUntil("the empty page") { page.emptyShown() }
        page.setTarget("50", "10")
        waitUntil("the target") { page.mBinding.tvTargetMoney.text.toString() == "50.00" }

        // A deposit of 0 is refused: the dialog keeps its confirm button off.
        page.mBinding.ivSaveMoney.performClick()
        val saveDialog = page.dialog<com.miririo.mod_main.module.target.TargetSaveMoneyDialog>()
        saveDialog.type(R.id.et_current_money, "0")
        assertFalse(saveDialog.findViewById<View>(R.id.tv_confirm).isEnabled)
        saveDialog.type(R.id.et_current_money, "50")
        saveDialog.findViewById<View>(R.id.tv_confirm).performClick()

        waitUntil("the done state") { page.mBinding.tvHasSave.text.toString() == "恭喜已经存满啦~" }
        assertEquals(View.VISIBLE, page.mBinding.ivTakeMoney.visibility)
        assertNotNull(page.supportFragmentManager.findFragmentByTag(TargetDoneDialog::class.simpleName))
        val target = server.store.live("target", user.user_id).single()
        assertEquals(1L, target.l("status"))

        page.mBinding.ivTakeMoney.performClick()
        waitUntil("the page without target") { page.emptyShown() }
        assertEquals(1L, target.l("status"))
        assertEquals(1L, target.l("taken"))
    }
}
