/*
 * Converts between dp, sp and pixels. Each conversion multiplies or divides by a density taken
 * from the given context, the application instance or the system resources, then adds 0.5 and
 * truncates. For positive values that rounds half up.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import com.miririo.mod_base.base.app.BaseApplication

object DensityUtils {
    /**
     * dp转px
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.density
        // With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * dp转px
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * dp转px
     */
    fun dipToPx(dipValue: Float): Int {
        // Uses the system display metrics rather than an app context, so no context or application
        // instance is needed.
        val scale = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * px转dp
     */
    fun pxToDp(pxValue: Float): Int {
        val scale = BaseApplication.getInstance().resources.displayMetrics.density
        // With density 2.75, 28 px gives 10.18 + 0.5 = 10.68, which truncates to 10 dp.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * px转dp
     */
    fun pxToDp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * px转sp
     */
    fun pxToSp(pxValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so sp results change with that
        // setting, unlike the dp methods.
        val fontScale = BaseApplication.getInstance().resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * sp转px
     */
    fun spToPx(spValue: Float): Int {
        val fontScale = BaseApplication.getInstance().resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

}
