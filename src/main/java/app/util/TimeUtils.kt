/*
 * Parses and formats dates with SimpleDateFormat, maps month numbers to English names, and formats
 * a number of seconds as a countdown. A new formatter is created on each call. Parsing uses the
 * default locale; formatting passes it explicitly.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间转换工具类
 */
object TimeUtils {


    /**
     * 转换时间到毫秒
     * @param time  时间值
     * @param dateFormat  格式化类型
     * @return  时间毫秒数
     */
    fun parseTime(time:String,dateFormat : String  ="yyyy-MM-dd HH:mm:ss:SSS"): Long {
        val simpleDateFormat = SimpleDateFormat(dateFormat)
        // Throws ParseException when the string does not fit the pattern. The default pattern puts
        // a colon, not a dot, before the milliseconds.
        val date = simpleDateFormat.parse(time)
        return date.time
    }

    /**
     * 将毫秒时间格式化为字符串
     * @param time  时间毫秒数
     * @param dateFormat  格式化类型
     * @return  格式化后的时间，time 不大于 0 时返回空字符串
     */
    fun formatTime(time:Long,dateFormat:String="yyyy-MM-dd"):String{
        // Zero and negative values give an empty string instead of a date near the epoch.
        if (time <= 0){
            return ""
        }
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        return sdf.format(Date(time))
    }

     /**
      * English names are used whatever the locale; any value outside 1..12, such as 13, comes back
      * as its digits, "13".
      */
     fun getMonthName(month: Int): String {
        return when (month) {
            1 -> "January"
            2 -> "February"
            3 -> "March"
            4 -> "April"
            5 -> "May"
            6 -> "June"
            7 -> "July"
            8 -> "August"
            9 -> "September"
            10 -> "October"
            11 -> "November"
            12 -> "December"
            else -> "$month" // 返回原始数字作为备用值
        }
    }

    /**
     * 格式化显示的倒计时时间
     */
    fun formatCountdown(time: Long): String {
        // Takes seconds. For 90061: day = 1, hour = 3661 / 3600 = 1, minute = 61 / 60 = 1 and
        // second = 61 % 60 = 1, giving "1天/01:01:01". Below one day the day part is left out, so
        // 59 gives "00:00:59".
        val builder = StringBuilder()
        //天
        val day: Long = time / (60 * 60 * 24)
        //小时
        val hour = time % (60 * 60 * 24) / (60 * 60)
        //分钟
        val minute = time % (60 * 60) / 60
        //秒
        val second = time % (60 * 60) % 60
        if (day > 0) {
            builder.append(day).append("天/")
        }
        if (hour < 10) {
            builder.append(0).append(hour)
        } else {
            builder.append(hour)
        }
        builder.append(":")
        if (minute < 10) {
            builder.append(0).append(minute)
        } else {
            builder.append(minute)
        }
        builder.append(":")
        if (second < 10) {
            builder.append(0).append(second)
        } else {
            builder.append(second)
        }
        return builder.toString()
    }

}
