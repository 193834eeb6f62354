/*
 * Shows toasts through the application context. Text and string-resource calls end in showToast,
 * which does nothing when called off the main thread.
 */
package app.util

import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.miririo.mod_base.base.app.BaseApplication

/**
 * 吐丝工具类
 */
object ToastUtils {

    const val LENGTH_SHORT = Toast.LENGTH_SHORT
    const val LENGTH_LONG = Toast.LENGTH_LONG

    /**
     * Resolves the resource through the application context, then follows the same main-thread
     * rule as showToast.
     */
    fun showToastRes(@StringRes id:Int, duration: Int = Toast.LENGTH_SHORT){
        val app = BaseApplication.getInstance()
        val application: Context = app.applicationContext
        val string = application.resources.getString(id)
        showToast(string, duration)
    }

 /**
  * 显示toast文本，仅在主线程调用时生效
  * @param msg toast显示的文本
  * @param duration toast显示时长
  */
fun showToast(msg: CharSequence, duration: Int = LENGTH_SHORT) {
    // Calls from other threads are dropped silently, not posted to the main thread.
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
        return
    }

    val application: Context = BaseApplication.getInstance().applicationContext ?: return
    // The toast is created with empty text and the message set after, so the text shown is exactly
    // msg.
    val toast = Toast.makeText(application, "", duration)
    toast.setText(msg)
    toast.show()

}

    /** The forms screens call showToast by; the application context is used either way. */
    fun show(context: Context, msg: CharSequence) = showToast(msg)

    /**
     * Like show, these forward with LENGTH_SHORT because no duration is passed.
     */
    fun showMessage(context: Context, msg: CharSequence) = showToast(msg)

    fun showMessageDefaults(context: Context, msg: CharSequence) = showToast(msg)
}
