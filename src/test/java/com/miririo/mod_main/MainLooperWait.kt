package com.miririo.mod_main

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (its clock moving on in steps of 100 ms) while requests go to the
 * replacement server on other threads, until [value] gives a result; fails after 10 s.
 */
fun <T> awaitMain(what: String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        Thread.sleep(10)
    }
    fail("Waited 10 s for $what")
    throw AssertionError()
}
