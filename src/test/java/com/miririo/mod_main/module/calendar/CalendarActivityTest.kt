package com.miririo.mod_main.module.calendar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import app.route.RouteNavigator
import com.haibin.calendarview.BaseView
import com.haibin.calendarview.CalendarUtil
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.TestSession.Companion.waitUntil
import com.miririo.mod_main.module.main.home.HomeBillListItemAdapter
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CalendarActivityTest {
    @After
    fun logOut() = TestSession.logOut()


    /** The amounts the month view writes under its days. */
    private fun amountsDrawn(month: View): List<String> {
        val texts = ArrayList<String>()
        month.draw(object : Canvas(Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
            }
        })
        return texts.filter { it.startsWith("+") || it.startsWith("-") }
    }

    /** A tap on the cell of a day of the shown month. */
    private fun tapDay(month: BaseView, ym: YearMonth, day: Int) {
        val lead = (ym.atDay(1).dayOfWeek.value % 7 + 1 - month.weekStartWith + 7) % 7
        val rows = (lead + CalendarUtil.getMonthDays(ym.year, ym.monthValue) + 6) / 7
        val index = lead + day - 1
        val x = (index % 7 + 0.5f) * month.width / 7
        val y = (index / 7 + 0.5f) * month.height / rows
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun marksTheDaysWithBillsAndListsAChosenDaysBills() {
        val session = TestSession("13900000401")
        val ym = YearMonth.now()
        val (food, shop) = session.categories(2).take(2).map { it.first }
        val salary = session.categories(1).first()
        session.bill(2, food, 1250, "$ym-01T08:00")
        session.bill(2, shop, 800, "$ym-01T10:00")
        session.bill(1, salary.first, 50000, "$ym-02T09:00", "工资")
        session.bill(2, food, 300, "${ym.minusMonths(1)}-15T09:00")

        RouteNavigator.navigate("/home/CalendarActivity")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        val b = activity.mBinding
        waitUntil("the month's totals") { b.monthIncomeText.text.toString() == "500.00" }
        assertEquals(listOf("20.50", "479.50"), listOf(b.monthPayText.text.toString(), b.monthBalanceText.text.toString()))

        val month = b.calendarView.getChildAt(1) as BaseView
        assertEquals(listOf("-20.50", "+500.00"), amountsDrawn(month))

        tapDay(month, ym, 2)
        val bills = b.list.adapter as HomeBillListItemAdapter
        waitUntil("day 2's bills") { bills.data.map { it.title } == listOf("工资") }
        assertEquals(salary.second, bills.data.single().cateName)
        assertEquals("收入:  500.00      支出:  0.00    结余:  500.00", b.balanceText.text.toString().replace('\u00a0', ' '))
    }
}
