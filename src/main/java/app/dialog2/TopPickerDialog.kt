package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity

/**
 * The overlay window of BottomPickerDialog, anchored at the top of the screen.
 */
open class TopPickerDialog(context: Context, layoutRes: Int, onDismiss: DialogInterface.OnDismissListener) :
    BottomPickerDialog(context, layoutRes, onDismiss) {
    override val gravity: Int = Gravity.TOP
}
