package app.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/**
 * Makes this field single-line, then on the given IME action passes the trimmed text to callBack
 * and hides the keyboard.
 */
fun EditText.setupImeAction(
    actionId: Int,
    callBack: (text: String) -> Unit
) {
    // A multi-line field turns Enter into a newline and never fires the IME action, so single-line
    // mode is required here.
    setSingleLine()

    imeOptions = actionId

    setOnEditorActionListener { _ ,
                             action,
                             _ ->
        if(action == actionId) {
            callBack(this.text.toString().trim())
            hideKeyboard()
        }

        // Every editor action is consumed, including ones that don't match actionId.
        true
    }
}

/**
 * Reports the keyboard height of the activity's window to the given consumer.
 *
 * The height is the content view height minus the bottom of the visible
 * display frame of the window.
 *
 * @param activity The current activity whose window layout is being observed.
 * @param heightConsumer A lambda function to receive the keyboard height.
 */
fun reportKeyboardHeight(activity: Activity, heightConsumer: (Int) -> Unit) {
    val rect = Rect()

    activity.window.decorView.getWindowVisibleDisplayFrame(rect)

    // The content view height minus the visible frame bottom. For example, 2000 - 1200 = 800 is
    // reported while a keyboard covers the lower part.
    val keyboardHeight = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.height - rect.bottom

    heightConsumer(keyboardHeight)
}

/**
 * Watches for keyboard height changes and reports them using the given
 * [heightConsumer].
 *
 * On every global layout change of this view, [reportKeyboardHeight] is called.
 *
 * @param activity The current activity whose window layout is being observed.
 * @param heightConsumer A lambda function to receive the keyboard height.
 *
 * @see [reportKeyboardHeight]
 */
fun EditText.watchKeyboardHeight(activity: Activity, heightConsumer: (Int) -> Unit) {
    // The listener stays registered and fires on every layout pass, so the consumer may receive
    // the same height many times.
    viewTreeObserver.addOnGlobalLayoutListener {
        reportKeyboardHeight(activity, heightConsumer)
    }
}

/**
 * Hides the keyboard associated with this `EditText`'s window.
 *
 * This function first checks if the keyboard is currently active.
 * If it is, it removes focus from the EditText and hides the keyboard.
 */
fun EditText.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        // Does nothing when the input method is not serving this view.
        if (isActive(this@hideKeyboard)) {
            clearFocus() // clear edittext focus
            hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

/**
 * Shows the keyboard for this EditText view.
 *
 * This method requests focus for this EditText and asks the input
 * method to show the soft keyboard for it.
 */
fun EditText.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        // Focus comes first so the input method has a focused view to show the keyboard for.
        requestFocus()
        showSoftInput(this@showKeyboard, 0)
    }
}
