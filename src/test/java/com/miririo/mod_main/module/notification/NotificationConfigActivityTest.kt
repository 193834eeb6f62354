package com.miririo.mod_main.module.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miririo.mod_main.R
import com.miririo.mod_main.awaitMain
import com.miririo.mod_main.module.TestSession
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class NotificationConfigActivityTest {
    @After
    fun logOut() = TestSession.logOut()

    /** Picks the entry at a position in the data choice dialog that the tapped card opens. */
    private fun choose(activity: NotificationConfigActivity, card: Int, position: Int) {
        activity.findViewById<View>(card).performClick()
        val dialog = awaitMain("the data choice dialog") {
            activity.supportFragmentManager.fragments.filterIsInstance<NotificationDataChoiceDialog>().firstOrNull()?.view
        }
        val list = dialog.findViewById<RecyclerView>(R.id.rv_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        awaitMain("the dialog closed") { activity.supportFragmentManager.fragments.none { it is NotificationDataChoiceDialog }.takeIf { it } }
    }

    @Test
    fun theNotificationShowsTodaysTotalsInTheChosenSlots() {
        val session = TestSession("13900012101")
        val today = LocalDate.now().toString() + "T00:01"
        session.bill(1, session.categories(1).first().first, 1234, today)
        session.bill(2, session.categories(2).first().first, 5600, today)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = Robolectric.buildActivity(NotificationConfigActivity::class.java).setup().get()
        // Slot 1 shows the expense, slot 2 the income: the other way round from the defaults.
        choose(activity, R.id.cv_data1, 2)
        choose(activity, R.id.cv_data2, 1)
        assertEquals("今日支出", activity.mBinding.tvData1.text.toString())

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = awaitMain("the notification") {
            manager.allNotifications.firstOrNull {
                it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "今日支出56,今日收入12.34"
            }
        }
        // Its action opens the bill editor.
        val record = shadowOf(notification.actions.single().actionIntent).savedIntent
        assertEquals(BillEditActivity::class.java.name, record.component!!.className)
    }
}
