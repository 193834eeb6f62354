package overlay

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * Single process-wide overlay. overlayView being non-null marks it as added or pending, and blocks
 * a second add.
 */
object OverlayManager {
    @JvmField
    var windowManager: WindowManager? = null
    @JvmField
    var overlayView: View? = null

    fun addOverlay(context: Context) {
        if (overlayView != null) return // 已存在则不再添加

         windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
         val layout = FrameLayout(context)
        val size = 10 // 空白占位
        layout.layoutParams = FrameLayout.LayoutParams(size, size)
        overlayView = layout

        val params = WindowManager.LayoutParams().apply {
            width = size
            height = size
            format = PixelFormat.TRANSLUCENT
            flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or  // 不获取焦点
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // 点击穿透
            // TYPE_PHONE is not accepted for app overlay windows from API 26, so the window type
            // is picked by SDK level.
            type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else WindowManager.LayoutParams.TYPE_PHONE
        }

        // If addView throws, overlayView stays set, so later addOverlay calls return early until
        // removeOverlay runs.
        try {
            windowManager?.addView(overlayView, params)
        } catch (_: Exception) {
        }
    }

    fun removeOverlay() {
        if (overlayView != null && windowManager != null) {
            try {
                windowManager?.removeView(overlayView)
            } catch (_: Exception) {
            }
            // Both fields are cleared even when removeView threw, so addOverlay can start fresh.
            overlayView = null
            windowManager = null
        }
    }

}
