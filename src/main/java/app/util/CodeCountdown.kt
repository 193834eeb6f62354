/*
 * Runs a 60-second resend countdown for a verification-code button made of a container and two
 * labels. The constructor builds the timer only when type equals defaultType; start then runs it.
 * Each tick writes the seconds left, disables the container and greys both labels. When the
 * countdown finishes, the labels and colors are restored and the container is enabled again.
 */
package app.util

import android.os.CountDownTimer
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.miririo.mod_base.widgets.FontTextView
import com.lanrotro.basicmodule.R

class CodeCountdown(flCode: FrameLayout,
                  tvCodeNotify: FontTextView,
                  tvCode: FontTextView,
                  type:Int? = defaultType) {

    companion object{
        val defaultType = 0
    }

    /**
     * Stays null when the type is not defaultType, and again after cancel; start and cancel then
     * do nothing.
     */
    private var countDownTimer:CountDownTimer? = null
    private var codeFormat:String = "%ss"
    /**
     * Written on every tick and reset to 0 on finish.
     */
    private var millisRemaining:Long = 0L

    init {
        when(type){
            defaultType -> createTimer(flCode, tvCodeNotify, tvCode)
        }
    }

    /**
     * Once the timer is dropped here, start does nothing, and the views keep whatever the last
     * tick set.
     */
    fun cancel(){
        countDownTimer?.cancel()
        countDownTimer = null

    }

    fun start(){
        // Calls onTick by hand so the label shows "60s" and the button is disabled at once, before
        // the timer's own first tick.
        countDownTimer?.onTick(60000)
        countDownTimer?.start()

    }

    /**
     * The colors are read before any tick changes them, so onFinish can restore them.
     */
    private fun createTimer(flCode: FrameLayout, tvCodeNotify: FontTextView, tvCode: FontTextView) {
        val codeColor = tvCode.currentTextColor
        val notifyColor = tvCodeNotify.currentTextColor

        countDownTimer = object : CountDownTimer(60000, 1000){
            override fun onTick(millisUntilFinished: Long) {
                millisRemaining = millisUntilFinished
                // Integer division drops the remainder: 59500 ms left gives 59 and the text "59s".
                tvCode.text = String.format(codeFormat,millisUntilFinished / 1000)
                // Acts as a once-per-run switch: the first tick sets the colorBD color, and later
                // ticks skip the disable and recolor.
                if (tvCode.currentTextColor != ContextCompat.getColor(tvCode.context,R.color.colorBD)){
                    flCode.isEnabled = false
                    tvCodeNotify.text = "已发送"
                    tvCodeNotify.setTextColor(ContextCompat.getColor(tvCode.context,R.color.colorBD))
                    tvCode.setTextColor(ContextCompat.getColor(tvCode.context,R.color.colorBD))
                }
            }

            override fun onFinish() {
                millisRemaining = 0
                tvCodeNotify.text = "获取验证码"
                tvCode.text = ""
                tvCodeNotify.setTextColor(notifyColor)
                tvCode.setTextColor(codeColor)
                flCode.isEnabled = true
            }
        }

    }



}
