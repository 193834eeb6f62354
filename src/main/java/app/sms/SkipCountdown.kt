/*
 * Counts a skip label down once per second for the given number of seconds, then invokes
 * skipCallback. The timer writes to whichever skipView is current, so the view may be swapped or
 * null.
 */
package app.sms

import android.os.CountDownTimer
import android.widget.TextView

// 跳过按钮倒计时
class SkipCountdown(var skipView: TextView? = null, val seconds : Int = 3){
    var skipCallback: (()-> Unit)? = null
    private var timer : CountDownTimer = object : CountDownTimer((seconds*1000).toLong(),1000L){
        override fun onFinish() {
            skipView?.text = 0.toString()+"s"+" 跳过"
            this@SkipCountdown.cancel()
            skipCallback?.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2999 ms shows as 2s.
            val text = (millisUntilFinished/1000).toString()+"s"+" 跳过"
            skipView?.text = text
        }
    }

    fun start(){
        skipView?.text = "跳过"
        timer.start()
    }

    fun cancel(){
        timer.cancel()
    }
}
