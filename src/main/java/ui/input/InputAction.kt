/*
 * Contract for the input side of an editor. It owns an EditText that can be attached, replaced or
 * fetched, and supports reset, clear, lock and selection, with click and focus listeners swappable
 * at runtime.
 */
package ui.input

import android.view.View
import android.widget.EditText

/**
 * 输入动作子接口。
 */
interface InputAction {

    fun resetState()

    fun clear()

    fun setLocked(locked: Boolean)

    fun isActive(): Boolean

    fun attachEditText(editText: EditText)

    fun updateEditText(editText: EditText)

    fun setSelection(animate: Boolean, l: Int, t: Int)

    /**
     * 动态更新 EditText 的 OnClick 监听器。
     */
    fun setEditTextClickListener(listener: View.OnClickListener)

    /**
     * 动态更新 EditText 的 OnFocusChange 监听器。
     */
    fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener)

    fun getEditText(): EditText
}
