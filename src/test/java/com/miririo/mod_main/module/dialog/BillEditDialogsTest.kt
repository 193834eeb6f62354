package com.miririo.mod_main.module.dialog

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The full-screen amount and remark editors: each shows the text it is given and hands the confirmed text on. */
@RunWith(RobolectricTestRunner::class)
class BillEditDialogsTest {
    private var confirmed: String? = null

    /** Shows [dialog] over a plain activity, checks its field shows [given], types [typed] and confirms. */
    private fun edit(dialog: DialogFragment, field: Int, given: String, typed: String) {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val text = dialog.requireView().findViewById<EditText>(field)
        assertTrue(text.isShown)
        assertEquals(given, text.text.toString())
        text.setText(typed)
        text.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(typed, confirmed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun amountEditorHandsOnTheEditedAmount() =
        edit(BillMoneyEditDialog().apply { moneyText = "12.50"; onConfirmListener = { confirmed = it } },
            R.id.et_money, "12.50", "30.00")

    @Test
    fun remarkEditorHandsOnTheEditedRemark() =
        edit(BillRemarkEditDialog().apply { remarkText = "午饭"; onRemarkConfirmed = { confirmed = it } },
            R.id.et_remark, "午饭", "午饭和咖啡")
}
