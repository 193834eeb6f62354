/*
 * Time and identifier helpers: a synchronized busy wait that hands out strictly changing
 * millisecond timestamps, a random UUID without dashes, and the plain system clock.
 */
package app.common

import java.util.UUID

object AppUtils {
    /**
     * Last timestamp handed out; it starts at class load, so an early call in that same
     * millisecond still spins.
     */
    @JvmField
    var lastTimeMillis = System.currentTimeMillis()

    /**
     * 等到系统时间与上次返回的值不同，保证每次返回的毫秒数不重复
     */
    @JvmStatic
    @Synchronized
    fun nextUniqueTimeMillis(): Long {
        while (true) {
            val result = System.currentTimeMillis()
            if (lastTimeMillis != result) {
                lastTimeMillis = result
                return result
            }
        }
    }

    @JvmStatic
    fun randomId(): String {
        // Removing the four dashes leaves the 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "")
    }

    @JvmStatic
    fun uniqueTimeMillis(): Long {
        return nextUniqueTimeMillis()
    }

    @JvmStatic
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
