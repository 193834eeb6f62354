/*
 * Extension functions on d_2 that set up, fetch and read a checkbox reached through
 * A().buttonsLayout. checkBoxPrompt configures the checkbox and returns the receiver for chaining.
 * getCheckBoxPrompt throws IllegalStateException through checkNotNull when that layout or checkbox
 * is null, and isCheckPromptChecked reads through it, so both reads fail on a dialog without the
 * layout.
 */
package app.dialog.ext

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.annotation.CheckResult
import androidx.annotation.StringRes
import androidx.core.widget.CompoundButtonCompat
import com.afollestad.materialdialogs.R
import h0.b
import h0.g_2
import x.d_2

/** 显示带打勾提示框 */
fun d_2.checkBoxPrompt(
    @StringRes textRes: Int = 0,
    text: String? = null,
    isCheckedDefault: Boolean = false,
    onToggle: ((Boolean) -> Unit)?
): d_2 {
    g_2.b("checkBoxPrompt", text, textRes)
    val checkBoxPrompt = A().buttonsLayout?.checkBoxPrompt
    // Without a buttons layout the whole setup is skipped and the receiver is still returned,
    // whereas getCheckBoxPrompt throws in the same case.
    if (checkBoxPrompt != null) {
        checkBoxPrompt.visibility = View.VISIBLE
        // A non-null text takes precedence, and textRes (default 0) is used only when text is
        // null.
        checkBoxPrompt.text = text ?: g_2.E(this, textRes)
        checkBoxPrompt.isChecked = isCheckedDefault
        // A listener is installed even when onToggle is null; it then ignores changes.
        checkBoxPrompt.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                onToggle?.invoke(isChecked)
            })
        g_2.o(checkBoxPrompt, B(), R.attr.md_color_content)
        this.n()?.let { checkBoxPrompt.typeface = it }
        // colors holds md_color_widget at index 0 and md_color_widget_unchecked at index 1; they
        // are passed to g_2.c in reverse order, unchecked first.
        val colors = b.e(
            this, intArrayOf(R.attr.md_color_widget, R.attr.md_color_widget_unchecked)
        )
        CompoundButtonCompat.setButtonTintList(
            checkBoxPrompt,
            g_2.c(
                B(),
                colors[1],
                colors[0]
            )
        )
    }
    return this
}

/** 获取带打勾提示框 */
@CheckResult
fun d_2.getCheckBoxPrompt(): CheckBox {
    return checkNotNull(A().buttonsLayout?.checkBoxPrompt) { "The dialog does not have an attached buttons layout." }
}

/** 是否打勾 */
@CheckResult
fun d_2.isCheckPromptChecked(): Boolean {
    return getCheckBoxPrompt().isChecked
}
