package com.miririo.mod_main.accessibility

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.category3.ApiService
import app.user.session.UserSessionManager
import com.miririo.lib_repository.po.BillPO
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.service.helper.FloatCategoryAdapter
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.auto_bill.analysis_apps.AnalysisAppsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class AutoBillAccessibilityServiceTest {
    private val service = Robolectric.setupService(AutoBillAccessibilityService::class.java)

    // The category cache outlives a test (another user's categories).
    @Before
    fun forgetCategories() = CategoryListCache.clear()

    @After
    fun logOut() {
        TestSession.logOut()
        CategoryListCache.clear()
    }

    /** The payment app opens a page showing these lines, as Android reports it to the service. */
    private fun screen(packageName: String, vararg lines: String) {
        val root = AccessibilityNodeInfo.obtain()
        lines.forEach { line -> shadowOf(root).addChild(AccessibilityNodeInfo.obtain().apply { text = line }) }
        shadowOf(service).setRootInActiveWindow(root)
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
        event.packageName = packageName
        event.className = "$packageName.PayResultUI"
        service.onAccessibilityEvent(event)
    }

    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views

    private val paid = LocalDateTime.of(2026, 12, 1, 12, 30)
    private val paySuccess = arrayOf("支付成功", "美团外卖", "¥25.00", "支付时间", "2026-12-01 12:30:00", "完成")

    @Test
    fun aPaymentScreenShowsTheConfirmWindowWithItsAmountAndAMatchedCategory() {
        val session = TestSession("13900001401")
        screen("com.tencent.mm", *paySuccess)
        val window = awaitMain("the confirm window") { windows().firstOrNull { it.findViewById<View>(R.id.tv_money) != null } }
        assertEquals("25.00", window.findViewById<TextView>(R.id.tv_money).text.toString())
        // 美团外卖 is food: the expense page preselects the user's 餐饮.
        val pages = window.findViewById<ViewPager2>(R.id.view_pager).adapter as FloatCategoryAdapter
        val food = session.categories(2).first { it.second == "餐饮" }.first
        awaitMain("the matched category") { pages.getItem(0).selectCategoryId.takeIf { it == food } }
    }

    @Test
    fun aPaymentScreenWithTheSignOnItsOwnLineShowsItsAmount() {
        TestSession("13900001404")
        screen("com.tencent.mm", "支付成功", "美团外卖", "￥", "25.00", "支付时间", "2026-12-01 12:30:00", "完成")
        val window = awaitMain("the confirm window") { windows().firstOrNull { it.findViewById<View>(R.id.tv_money) != null } }
        assertEquals("25.00", window.findViewById<TextView>(R.id.tv_money).text.toString())
    }

    @Test
    fun theSamePaymentAgainIsFlaggedAsASameBill() {
        TestSession("13900001402")
        runBlocking {
            ApiService.instance.billRepository.saveBill(BillPO().apply {
                money = 2500
                time = paid.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            })
        }
        screen("com.tencent.mm", *paySuccess)
        val window = awaitMain("the same-bill window") { windows().firstOrNull { it.findViewById<View>(R.id.tv_continue) != null } }
        assertTrue(window.isAttachedToWindow)
    }

    @Test
    fun anAppSwitchedOffOnTheScenesScreenIsIgnored() {
        TestSession("13900001403")
        val scenes = Robolectric.buildActivity(AnalysisAppsActivity::class.java).setup().get()
        scenes.mBinding.wxSwitchIcon.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(scenes.mBinding.wxSwitchIcon.isSelected)
        try {
            screen("com.tencent.mm", *paySuccess)
            // Alipay stays on: its payment, recognised after WeChat's, is the only one shown.
            screen("com.eg.android.AlipayGphone", "支付成功", "¥", "18.00", "便利店", "付款方式", "余额宝")
            val window = awaitMain("the Alipay payment") { windows().firstOrNull { it.findViewById<View>(R.id.tv_money) != null } }
            assertEquals("18.00", window.findViewById<TextView>(R.id.tv_money).text.toString())
            ShadowLooper.idleMainLooper()
            assertEquals(1, windows().count { it.findViewById<View>(R.id.tv_money) != null })
        } finally {
            UserSessionManager.getUserSettings().setTypeEnabled(1, true)
        }
    }
}
