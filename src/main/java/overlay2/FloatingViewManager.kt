/*
 * Wraps the system WindowManager in a process-wide singleton that adds, updates and removes
 * overlay views and keeps the added views in order. Each call catches any exception, prints it and
 * returns false instead of throwing. A view is recorded only after addView succeeds, so the list
 * holds only views the window manager accepted. Calling removeView() with no argument removes the
 * newest recorded view.
 */
package overlay2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager

class FloatingViewManager private constructor(private val context: Context) {
    /**
     * Uses the application context, so the manager does not hold on to an activity.
     */
    val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val views = arrayListOf<View?>()

    fun addView(view: View?, layoutParams: WindowManager.LayoutParams?): Boolean {
        return try {
            windowManager.addView(view, layoutParams)
            views.add(view)
            true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    fun removeAllViews(): Boolean {
        return try {
            if (views.isNotEmpty()) {
                for (v in views) windowManager.removeView(v)
                views.clear()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun removeView(): Boolean {
        return try {
            if (views.isNotEmpty()) {
                // The last element is the most recently added view that is still recorded.
                val last = views[views.size - 1]
                windowManager.removeView(last)
                views.remove(last)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun removeView(view: View?): Boolean {
        return try {
            windowManager.removeView(view)
            // Runs only if the window removal succeeded. A view that is not in the list is just
            // left alone.
            views.remove(view)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun updateView(view: View?, layoutParams: WindowManager.LayoutParams?): Boolean {
        return try {
            // Leaves the list untouched, and the view does not have to have been added through
            // this manager.
            windowManager.updateViewLayout(view, layoutParams)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: FloatingViewManager? = null

        /**
         * The instance is created once from the application context, and later calls ignore their
         * context argument.
         */
        fun getInstance(context: Context): FloatingViewManager? {
            if (instance == null) instance = FloatingViewManager(context.applicationContext)
            return instance
        }
    }

}
