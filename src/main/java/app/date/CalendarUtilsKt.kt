/*
 * Reads day, year and a one-based month (Calendar.MONTH plus one) from a Calendar.
 */
package app.date

import java.util.Calendar

/** Calendar 扩展：获取日、月（从1开始）、年 */
fun Calendar.getDayOfMonth(): Int =
    get(Calendar.DAY_OF_MONTH)

fun Calendar.getMonth(): Int = get(Calendar.MONTH) + 1

fun Calendar.getYear(): Int = get(Calendar.YEAR)
