/*
 * Tells whether a given number of days have passed since a date written in a year-month-day
 * pattern with Chinese unit characters.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// DateUtils类封装日期处理的相关方法
object DateUtils {

    fun isExpired(givenDateStr:String, givenDays:Int):Boolean{
        // The pattern has no time part, so the parsed date is midnight in the default time zone.
        val sdf = SimpleDateFormat("yyyy年MM月dd日")
        val givenDate:Date = try {
            // 将传入的日期字符串解析为Date对象
            sdf.parse(givenDateStr)
        } catch (e:ParseException){
            e.printStackTrace()
            // A string that does not fit the pattern counts as not expired.
            return false
        }
        val calendar = Calendar.getInstance()
        // 将Calendar实例的时间设置为传入的日期
        calendar.time = givenDate
        // 在传入日期的基础上加完传入的天数
        calendar.add(Calendar.DATE,givenDays)
        // With 30 days, the result turns true from midnight of the 30th day after the given date,
        // because a deadline equal to now also counts.
        val now = Date()
        // 当前时间如果在此Date之后，则返回true，否则返回false
        return !calendar.time.after(now)
    }
}
