package app.concurrent

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Schedules the specified [action] to be executed repeatedly using a [timer][Timer] with fixed rate.
 *
 * The timer is created using the specified [name] and [daemon] thread flag.
 * The first task execution is scheduled after the specified initial [delay].
 * Subsequent invocations are scheduled further in the future with a fixed time difference
 * specified by the [period].
 *
 * Scheduling with a fixed rate means that the difference between adjacent invocation times remains the same
 * with time drift errors not accumulating. For example, if nominal invocation times are
 * T, T + P, T + 2*P, .... then the actual invocations can be at times
 * T + e1, T + P + e2, T + 2*P + e3, .... where the absolute value of the error e does not exceed
 * some small constant value that depends on the total time passed and implementation details.
 *
 * The `action` function receives a [TimerTask] that represents the current task and can be
 * used to cancel the timer.
 */
fun fixedRateTimer(
    name: String? = null,
    daemon: Boolean = false,
    initialDelay: Long = 0L,
    period: Long,
    action: TimerTask.() -> Unit
): Timer =
    newTimer(name, daemon).apply {
        scheduleAtFixedRate(timerTask(action), initialDelay, period)
    }

/**
 * Schedules the specified [action] to be executed repeatedly using a [timer][Timer] with fixed rate.
 *
 * The timer is created using the specified [name] and [daemon] thread flag.
 * The first task execution is scheduled at the specified [startAt] time.
 * Subsequent invocations are scheduled further in the future with a fixed time difference
 * specified by the [period].
 *
 * Scheduling with a fixed rate means that the difference between adjacent invocation times remains the same
 * with time drift errors not accumulating. For example, if nominal invocation times are
 * T, T + P, T + 2*P, .... then the actual invocations can be at times
 * T + e1, T + P + e2, T + 2*P + e3, .... where the absolute value of the error e does not exceed
 * some small constant value that depends on the total time passed and implementation details.
 *
 * The `action` function receives a [TimerTask] that represents the current task and can be
 * used to cancel the timer.
 */
fun fixedRateTimerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    action: TimerTask.() -> Unit
): Timer =
    newTimer(name, daemon).apply {
        scheduleAtFixedRate(timerTask(action), startAt, period)
    }

fun Timer.scheduleRepeating(delay: Long, period: Long,
                            action: TimerTask.() -> Unit): TimerTask {
    // schedule() is fixed-delay: each run is timed from when the previous run actually started, so
    // lateness accumulates, unlike scheduleAtFixedRate.
    return timerTask(action).also { schedule(it, delay, period) }
}

/**
 * Creates a timer task that executes the specified [action] block.
 */
fun timerTask(action: TimerTask.() -> Unit): TimerTask {
    return object : TimerTask() {
        /**
         * The action runs with this TimerTask as receiver, so it can call cancel() on itself
         * without stopping the Timer.
         */
        override fun run() = action()
    }
}

fun Timer.scheduleOnce(delay: Long,
                       action: TimerTask.() -> Unit): TimerTask {
    // A negative delay throws IllegalArgumentException, and a cancelled Timer throws
    // IllegalStateException.
    return timerTask(action).also { schedule(it, delay) }
}

fun Timer.scheduleRepeatingAt(time: Date, period: Long,
                              action: TimerTask.() -> Unit): TimerTask {
    return timerTask(action).also { schedule(it, time, period) }
}

fun Timer.scheduleOnceAt(time: Date, action: TimerTask.() -> Unit): TimerTask {
    // A time already in the past runs the task at once.
    return timerTask(action).also { schedule(it, time) }
}

fun Timer.scheduleFixedRate(delay: Long, period: Long,
                            action: TimerTask.() -> Unit): TimerTask {
    return timerTask(action).also { scheduleAtFixedRate(it, delay, period) }
}

fun Timer.scheduleFixedRateAt(time: Date, period: Long,
                              action: TimerTask.() -> Unit): TimerTask {
    // With a start time in the past, fixed-rate scheduling runs the missed executions in quick
    // succession to catch up.
    return timerTask(action).also { scheduleAtFixedRate(it, time, period) }
}


@PublishedApi
internal fun newTimer(name: String?, daemon: Boolean): Timer {
    // A Timer starts its thread on construction, and with daemon = false that thread keeps the JVM
    // alive until cancel().
    return if (name == null) Timer(daemon) else Timer(name, daemon)
}
/**
 * This is the fixed-delay counterpart of fixedRateTimer. period must be positive.
 */
fun repeatingTimer(name: String? = null, daemon: Boolean = false,
                   initialDelay: Long = 0L, period: Long,
                   action: TimerTask.() -> Unit): Timer {
    return newTimer(name, daemon).apply {
        schedule(timerTask(action), initialDelay, period)
    }
}

fun repeatingTimerAt(name: String? = null, daemon: Boolean = false,
                     startAt: Date, period: Long,
                     action: TimerTask.() -> Unit): Timer {
    return newTimer(name, daemon).apply {
        schedule(timerTask(action), startAt, period)
    }
}
