package ralvonix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.miririo.mod_base.base.app.BaseApplication
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.FloatLayoutBinding
import com.miririo.mod_main.service.helper.FloatCategoryChoiceHelper
import overlay2.DragTouchListener
import overlay2.FloatingViewManager

/**
 * The desktop ball (float_layout) that DesktopService shows over other apps: it shows the chosen
 * desktop icon, can be dragged, and a tap opens the quick add. It is added through
 * FloatingViewManager, so removeAllViews there takes it away too.
 */
class FloatWindowManager private constructor(private val context: Context) {
    private var binding: FloatLayoutBinding? = null
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.START or Gravity.CENTER_VERTICAL }

    private val viewManager get() = FloatingViewManager.getInstance(context)!!

    fun showFloat() {
        val shown = binding?.root
        if (shown != null && viewManager.views.contains(shown)) {
            shown.visibility = View.VISIBLE
            return
        }
        val binding = FloatLayoutBinding.inflate(LayoutInflater.from(context))
        binding.floatIcon.setOnTouchListener(DragTouchListener(
            params,
            10,
            { FloatCategoryChoiceHelper.getInstance(context).showFloatCategoryChoice() },
            { viewManager.updateView(binding.root, params) },
            GestureDetector(context, GestureDetector.SimpleOnGestureListener())
        ))
        this.binding = binding
        refreshIcon()
        viewManager.addView(binding.root, params)
    }

    fun hideFloat() {
        binding?.root?.visibility = View.GONE
    }

    fun refreshIcon() {
        val icon = if (BaseApplication.floatIconResId != 0) BaseApplication.floatIconResId else R.drawable.desktop_icon_1
        binding?.floatIcon?.setImageResource(icon)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: FloatWindowManager? = null

        fun getInstance(context: Context): FloatWindowManager {
            return instance ?: FloatWindowManager(context.applicationContext).also { instance = it }
        }
    }
}
