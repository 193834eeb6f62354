/*
 * CheckBox helpers. One sets a custom button drawable and spaces it from the label with a
 * transparent left compound drawable. The other shows a toast when the box is unchecked.
 */
package app.ui.util2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.CheckBox
import androidx.annotation.DrawableRes

/**
 * The default of -1 means that calling this without a resource id throws instead of silently
 * setting nothing.
 */
fun CheckBox.setCheckBoxDrawable(@DrawableRes checkRes: Int = -1) {
    if (checkRes == -1) {
        throw IllegalArgumentException("I need the resId~")
    } else {
        //设置CheckBox的按钮的drawable
        setButtonDrawable(checkRes)
        //设置一个透明的drawable
        val emptyDrawable = ColorDrawable(Color.TRANSPARENT)
        emptyDrawable.setBounds(0, 0, emptyDrawable.minimumWidth, emptyDrawable.minimumHeight)
        //设置CheckBox左边为透明的drawable
        setCompoundDrawables(emptyDrawable, null, null, null)
        compoundDrawablePadding = this.context.dpToPx(5f)//设置左边drawable和文字的间隔
    }
}

/**
 * Returns true when the box is unchecked, after focusing it and showing the message, so callers
 * can stop a submit. Returns false when it is checked.
 */
fun CheckBox.showToastIfUnchecked(toastMessage: String = ""): Boolean {
    //1. 没选勾
    if (!this.isChecked) {
        this.requestFocus()
        context.showToast(toastMessage)
        return true
    }
    return false
}
