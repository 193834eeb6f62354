/*
 * Wraps calls on c_2.f() for registering, unregistering and posting events.
 */
package app.sms

import android.annotation.SuppressLint
import android.os.Handler
import qo.c_2

object EventBusHelper {

    fun registerSubscriber(subscriber: Any) {
        if (!c_2.f().o(subscriber)) {
            c_2.f().v(subscriber)
        }
    }

    fun unregisterSubscriber(subscriber: Any) {
        if (c_2.f().o(subscriber)) {
            c_2.f().A(subscriber)
        }
    }

    fun postSticky(`object`: Any) {
        c_2.f().t(`object`)
    }

    fun post(`object`: Any) {
        c_2.f().q(`object`)
    }

    @SuppressLint("CheckResult")
    fun postDelayed2(event: Any, time: Long,) {
        // Handler() binds to the calling thread's Looper, so callers need a Looper thread; the
        // event is posted on it after time milliseconds.
        Handler().postDelayed({
            c_2.f().q(event)
        }, time)
    }
}
