/*
 * Converts between yyyy-MM-dd strings, epoch millis and day counts, using Calendar and
 * SimpleDateFormat in the default time zone. Each method builds its own formatter and Calendar, so
 * the object keeps no shared mutable state. Day counts come from dividing millisecond gaps by
 * MILLIS_PER_DAY. daysInMonth and daysInYear instead use plain arithmetic on the Gregorian leap
 * rule.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期处理工具类
 */
object DateUtils {
    const val MILLIS_PER_SECOND = 1000L
    const val MILLIS_PER_MINUTE: Long = 60000
    const val MILLIS_PER_HOUR: Long = 3600000
    /**
     * 24 × MILLIS_PER_HOUR; the day counts below treat every day as exactly this long.
     */
    const val MILLIS_PER_DAY: Long = 86400000

    /** 计算两个日期之间的天数   */
    fun daysBetween(startDate: String, endDate: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
        val endCalendar: Calendar = Calendar.getInstance()

        try {
            val dateStart = sdf.parse(startDate)
            val dateEnd = sdf.parse(endDate)
            calendar.time = dateStart
            endCalendar.time = dateEnd
        } catch (e: Exception) {
            // If parsing fails, the calendar that was not yet assigned keeps the current time from
            // getInstance, and the method still returns a count instead of throwing.
            e.printStackTrace()
        }

        // Example: two days of millis / MILLIS_PER_DAY + 1 gives 3. Rounding keeps a 23-hour DST day.
        val time1 = calendar.timeInMillis
        val time2 = endCalendar.timeInMillis
        // 这里时间不超过一天，也当成一天，所以区间天数要+1
        return Math.round((time2 - time1).toDouble() / MILLIS_PER_DAY) + 1
    }

    /** 计算指定月份1号0点到current之间的天数  */
    fun daysSinceMonthStart(year: Int, month: Int, current: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so a one-based month becomes 0–11.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startOfMonth = calendar.time.time
        // Integer division truncates: 36 hours after the 1st at midnight gives 1, and a current
        // value less than a day before the month start gives 0.
        val diff = current - startOfMonth
        return (diff / MILLIS_PER_DAY).toInt()
    }

    /** 格式化为日期对象为字符串时间  */
    fun formatTime(time: Long, pattern: String = "yyyy-MM-dd"): String {
        // Zero and negative millis yield an empty string rather than a formatted epoch.
        if (time <= 0) return ""
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(Date(time))
    }

    /** 日期字符串（yyyy-MM-dd）加上天数 */
    fun addDays(date: String, days: Int): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        // Unlike daysBetween, there is no catch here, so an unparseable string throws
        // ParseException to the caller.
        calendar.time = sdf.parse(date)!!
        // Calendar.add carries across month and year ends, so 31 January plus 1 formats as 1
        // February.
        calendar.add(Calendar.DATE, days)
        return sdf.format(calendar.time)
    }

    /** 获取当天0点的毫秒 */
    fun startOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /** 返回给定月份的天数  */
    @JvmStatic fun daysInMonth(year: Int, month: Int): Int {
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> {
                // 1，3，5，7，8，10，12月有31天
                return 31
            }

            2 -> {
                // Divisible by 4 but not by 100, or divisible by 400: 1900 gives 28 and 2000 gives
                // 29.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    // 2月闰年有29天
                    return 29
                } else {
                    return 28
                }
            }

            else -> {
                // 其他月份有30天
                return 30
            }
        }
    }

    /** 返回给定年份的天数  */
    @JvmStatic fun daysInYear(year: Int): Int {
        return if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            // 2月闰年有29天
            366
        } else {
            365
        }
    }

    /** time是否在今天0点之前的24小时内  */
    fun isToday(time: Long): Boolean {
        // Midnight minus 1 ms gives diff 1, which is true; exactly midnight gives 0, also true;
        // any time after today's midnight gives a negative diff, which is false.
        val diff = startOfDay(System.currentTimeMillis()) - time
        return diff in 0..<MILLIS_PER_DAY
    }
}
