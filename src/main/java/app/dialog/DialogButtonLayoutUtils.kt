/*
 * Lets callers ask in one call whether a possibly null material-dialogs action button layout shows
 * anything; a null receiver gives false.
 */
package app.dialog

import androidx.annotation.RestrictTo
import app.view.isVisible
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout

object DialogButtonLayoutUtils {
    // 有可见按钮或可见的复选框提示时返回 true
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun DialogActionButtonLayout?.hasButtonsOrPrompt(): Boolean =
        this != null && (visibleButtons.isNotEmpty() || checkBoxPrompt.isVisible())
}
