package com.miririo.mod_main.accessibility

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.category3.ApiService
import app.user.session.UserSessionManager
import com.miririo.lib_repository.po.BillPO
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

    @After
    fun logOut() = TestSession.logOut()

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
    fun aSwitchedOffAppIsIgnored() {
        TestSession("13900001403")
        UserSessionManager.getUserSettings().setTypeEnabled(1, false)
        try {
            screen("com.tencent.mm", *paySuccess)
            ShadowLooper.idleMainLooper()
            assertEquals(emptyList<View>(), windows())
        } finally {
            UserSessionManager.getUserSettings().setTypeEnabled(1, true)
        }
    }
}
