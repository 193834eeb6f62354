package com.miririo.mod_main.widget_provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import api.ApiService
import com.miririo.mod_base.http.RetrofitUtils
import com.miririo.mod_main.R
import com.miririo.mod_main.module.auto_bill.AutoBillConfigActivity
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.main.MainActivity
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.ok
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The home-screen widgets as the launcher places them, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /** Binds a widget of the provider and has it updated, as the launcher's update broadcast does; its view. */
    private fun place(provider: AppWidgetProvider, id: Int): () -> View? {
        widgets.bindAppWidgetId(id, ComponentName(app, provider.javaClass))
        provider.onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(id))
        return { widgets.getViewFor(id) }
    }

    @After
    fun logOut() = TestSession.logOut()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun payAndExpenseWidgetsShowTodaysBills() {
        val session = TestSession("13700001515")
        val (food, other) = session.categories(2).take(2)
        val today = LocalDate.now()
        session.bill(2, food.first, 1250, "${today}T00:01")
        session.bill(2, other.first, 300, "${today}T00:02")
        session.bill(1, food.first, 5000, "${today}T00:03")
        session.bill(2, food.first, 999, "${today.minusDays(1)}T12:00")

        val pay = place(WidgetPayProvider(), 1)
        waitUntil("today's pay") { pay()?.text(R.id.tv_pay_money) == "15.50" }
        assertEquals(View.VISIBLE, pay()!!.findViewById<View>(R.id.iv_vip).visibility)

        val view = place(WidgetTodayExpenseProvider(), 2)
        waitUntil("today's expense") { view()?.text(R.id.tv_total_money) == "15.50" }
        val expense = view()!!
        assertEquals(food.second, expense.text(R.id.tv_category_name_1))
        assertEquals("12.50", expense.text(R.id.tv_money_1))
        assertEquals(other.second, expense.text(R.id.tv_category_name_2))
        assertEquals(View.GONE, expense.findViewById<View>(R.id.ll_category_3).visibility)
    }

    @Test
    fun targetWidgetShowsTheCurrentTargetWithoutTheBadgeAtLevel5() {
        TestSession("13700001616").apply { server.setUserLevel(user.user_id, 5) }
        val session = TestSession("13700001616")
        runBlocking {
            RetrofitUtils.getServiceCoroutine(ApiService::class.java).addTarget(hashMapOf("user_id" to session.user.user_id,
                "token" to session.user.token, "plan_money" to 30000L, "days" to 30L, "save_money" to 12000L)).ok()
        }

        val view = place(WidgetTargetProvider(), 3)
        waitUntil("the target") { view()?.text(R.id.tv_target_money) == "300.00" }
        val target = view()!!
        assertEquals("180.00", target.text(R.id.tv_need_money))
        assertEquals("已存：120.00", target.text(R.id.tv_target_per_money))
        assertEquals("(1/30)", target.text(R.id.tv_day))
        assertEquals(40, target.findViewById<ProgressBar>(R.id.pb_target).progress)
        assertEquals(View.GONE, target.findViewById<View>(R.id.iv_vip).visibility)
    }

    @Test
    fun toolWidgetButtonsOpenTheirScreensAndMainActivityActsOnTheWidgetExtras() {
        val view = place(WidgetToolProvider(), 4)()!!
        fun open(id: Int): Intent {
            view.findViewById<View>(id).performClick()
            return shadowOf(app).nextStartedActivity
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, open(R.id.tv_statistics)).setup()
        assertEquals(1, main.get().mBinding.viewPager.currentItem)
        // The widget itself opens the home page of the running MainActivity.
        main.newIntent(open(R.id.widgetRoot))
        assertEquals(0, main.get().mBinding.viewPager.currentItem)

        val config = Robolectric.buildActivity(AutoBillConfigActivity::class.java, open(R.id.tv_float)).setup().get()
        assertEquals(1, config.mBinding.viewPager.currentItem)
        assertEquals(BillEditActivity::class.java.name, open(R.id.iv_add).component!!.className)
    }
}
