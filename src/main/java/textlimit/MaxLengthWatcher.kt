/*
 * Enforces a maximum character count on an EditText. It remembers the text and cursor position
 * before each change and restores them when an edit makes the text too long, then reports either
 * the overflow or the new length to an optional listener.
 */
package textlimit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * EditText 的监听
 */
class MaxLengthWatcher(
    private val editText: EditText,
    private val maxLength: Int = 100,
    private var lengthListener: LengthListener? = null
) : TextWatcher {
    private var lastText: String? = null
    private var selectionStart = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // A snapshot is taken before every edit so that afterTextChanged can roll back to it;
        // start is the edit position and becomes the restored cursor.
        lastText = s.toString()
        selectionStart = start
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val textLength = s.toString().length
        if (textLength > maxLength) {
            // The watcher is detached while setText runs, so restoring the old text doesn't
            // re-enter afterTextChanged, and then it is attached again. Example: with maxLength
            // 100, a paste that produces 105 characters restores the previous text and calls
            // onLimitExceeded(100).
            editText.removeTextChangedListener(this)
            editText.setText(lastText)
            editText.addTextChangedListener(this)
            editText.setSelection(selectionStart)
            lengthListener?.onLimitExceeded(maxLength)
        } else {
            lengthListener?.onTextLengthChanged(textLength, maxLength)
        }
    }

    /**
     * onLimitExceeded is called after a rejected edit. onTextLengthChanged is called with the
     * current length after an accepted one.
     */
    interface LengthListener {
        fun onLimitExceeded(maxLength: Int)
        fun onTextLengthChanged(currentLength: Int, maxLength: Int)
    }
}
