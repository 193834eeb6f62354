/*
 * Shows a short success message as a bottom-aligned, non-cancelable dialog styled like a toast,
 * then dismisses it after a delay. The dialog window is given an overlay type, a transparent
 * background and no dimming, so only the custom layout appears. Dismissal runs on a Main-thread
 * coroutine that is not tied to any lifecycle.
 */
package ralvonix

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.miririo.mod_main.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ToastHelper {

    /**
     * Defaults to the save-success text and 800 ms on screen.
     */
    fun showSuccessToast(context: Context, successMsg: String = "保存成功", delayTime: Long = 800) {
        // 加载自定义布局
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.toast_save_success, null)

        // 创建 AlertDialog
        val alertDialog = AlertDialog.Builder(context).create()
        alertDialog.setView(layout)

        // 获取控件
        val tvSuccess = layout.findViewById<TextView>(R.id.tv_success)
        val card = layout.findViewById<CardView>(R.id.card_item)
        // 设置样式
        tvSuccess.text = successMsg

        // 设置窗口位置（底部）并加载动画
        alertDialog.window?.run {
            // Zero padding, full width and a transparent background leave only the custom layout
            // visible at the bottom.
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(com.lanrotro.basicmodule.R.style.ToastAnim) // 自定义动画
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置窗口布局参数
            val layoutParams = attributes.apply {
                // A dimAmount of 0 keeps the screen behind from darkening.
                dimAmount = 0.0f
                gravity = Gravity.BOTTOM
                // Overlay type from API 26 on, TYPE_SYSTEM_ALERT below; either needs the overlay
                // permission to show.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                }
                windowAnimations = com.lanrotro.basicmodule.R.style.ToastAnim // 应用动画
            }
            // Assigning attributes back is what applies the edited parameters to the window.
            attributes = layoutParams
        }
        // 配置窗口
        alertDialog.setCanceledOnTouchOutside(false)
        // With both set to false, only the timed dismiss below closes the dialog.
        alertDialog.setCancelable(false)

        // 显示 Toast
        alertDialog.show()

        // 延迟消失
        CoroutineScope(Dispatchers.Main).launch {
            // Waits delayTime milliseconds, 800 by default, before dismissing.
            delay(delayTime)
            alertDialog.dismiss()
        }
    }
}
