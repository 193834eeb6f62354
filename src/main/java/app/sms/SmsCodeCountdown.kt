/*
 * Disables the send-code view and shows a resend countdown with the seconds left. reset restores
 * the original label and re-enables the view, either on finish or when called early. counting
 * tells callers whether a countdown is running.
 */
package app.sms

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.torvinor.ui.R

/**
 * 获取短信验证码倒计时
 *
 */

class SmsCodeCountdown(var context: Context, var sendCodeView: TextView? = null, val countDownSecond : Int = 60) {

    private var timer: CountDownTimer = object: CountDownTimer((countDownSecond * 1000).toLong(), 1000L) {
        override fun onFinish() {
            reset()
        }

        override fun onTick(millisUntilFinished: Long) {
            // With 60 seconds, a tick at 59500 ms appends "(59s)" to the resend string.
            val text = context.getString(R.string.sms_get_to_resend) + "(${millisUntilFinished / 1000}s" + ")"
            sendCodeView?.text = text
        }

    }

    var counting = false
        get() = field

    /**
     * Cancelling first lets callers abort early. On finish, the cancel is harmless.
     */
    fun reset() {
        timer.cancel()
        counting = false
        sendCodeView?.text = context.getString(R.string.sms_get_verify_code)
        sendCodeView?.isEnabled = true
    }

    fun start() {
        counting = true
        sendCodeView?.isEnabled = false
        timer.start()
    }
}
