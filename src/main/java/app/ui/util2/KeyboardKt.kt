/*
 * Activity helpers: finishing an activity that its launch intent brought to the front, hiding or
 * showing the soft keyboard, and starting another activity by type with optional extras, request
 * code and transition animations.
 */
package app.ui.util2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AnimRes

/**
 * Calls finish() and returns false when the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT;
 * otherwise returns true, so callers should continue setup only on true.
 */
fun Activity.finishIfBroughtToFront(): Boolean {
    //界面是被带到前台时关闭它
     return if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
         finish()
         false
     } else {
        true
    }
}

fun Activity.hideSoftKeyboard(view: View? = null) {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is cleared only when the input method is active for the given view. The keyboard is
    // then hidden through the decor view's window token, whichever view had it.
    if (view != null && imm.isActive(view)) {
        view.clearFocus()
    }
    imm.hideSoftInputFromWindow(
        this.window.decorView.windowToken,
        0
    )
}

fun Activity.showSoftKeyboard(view: View? = null) {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    if (view != null) {
        view.requestFocus()
        imm.showSoftInput(view, 0)
    } else {
        // With no view given, the request targets the decor view and no view requests focus.
        imm.showSoftInput(this.window.decorView, 0)
    }
}

/**
 * 启动一个新的界面并添加动画
 */
inline fun <reified T : Activity> Activity.startActivityWithAnim(
    bundle: Bundle? = null,
    requestCode: Int? = null,
    @AnimRes enterResId: Int? = null,
    @AnimRes exitResId: Int? = null
) {
    val intent = Intent(this@startActivityWithAnim, T::class.java).also {
        if (bundle != null) {
            it.putExtras(bundle)
        }
    }
    if (requestCode != null) {
        startActivityForResult(intent, requestCode)
    } else {
        startActivity(intent)
    }
    // The transition is overridden only when both animation ids are given, and it is called after
    // the start call.
    if (enterResId != null && exitResId != null) {
        overridePendingTransition(enterResId, exitResId)
    }
}
