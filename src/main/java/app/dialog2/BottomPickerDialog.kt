package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.base.BaseHelper

/**
 * A window shown over other apps (overlay permission), anchored at the bottom of the screen; the
 * auto-bill windows build on it. showWindow inflates the layout, hands it to bindView and adds it.
 */
open class BottomPickerDialog(
    val context: Context,
    private val layoutRes: Int,
    private val onDismiss: DialogInterface.OnDismissListener
) : BaseHelper(), DialogInterface {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var windowView: View? = null

    protected open val gravity: Int = Gravity.BOTTOM

    open fun bindView(view: View) {}

    open fun getDimAmount(): Float = 0.5f

    /**
     * @param focusable whether the window takes key input (an edit box inside it needs it)
     */
    fun showWindow(focusable: Boolean = true) {
        if (windowView != null) return
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        bindView(view)
        var flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        if (!focusable) flags = flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, flags, PixelFormat.TRANSLUCENT
        )
        params.gravity = gravity
        params.dimAmount = getDimAmount()
        windowManager.addView(view, params)
        windowView = view
    }

    /**
     * @param notify whether the dismiss listener hears of it
     */
    fun dismissDialog(notify: Boolean = true) {
        val view = windowView ?: return
        windowView = null
        windowManager.removeView(view)
        if (notify) onDismiss.onDismiss(this)
    }

    override fun dismiss() = dismissDialog()

    override fun cancel() = dismissDialog()
}
