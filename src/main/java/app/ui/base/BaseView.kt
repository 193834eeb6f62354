package app.ui.base

import android.widget.TextView
import android.widget.Toast

/**
 * What every base screen (BaseActivity, BaseFragment) offers its subclasses: loading, toasts and
 * EventBus registration.
 */
interface BaseView {

    fun showLoading()

    fun showLoading(msg: String)

    fun hideLoading()

    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT)

    fun showToast(msgId: Int, duration: Int = Toast.LENGTH_SHORT)

    fun <T : TextView> getString(t: T): String

    fun initEventBus()

    /** Screens that subscribe to events override this with true. */
    fun useEventBus(): Boolean = false

    companion object {
        fun showToast(view: BaseView, msg: String) = view.showToast(msg)
    }

    object BaseViewDefaults {
        fun showMessageDefaults(view: BaseView, msg: String) = view.showToast(msg)
    }
}
