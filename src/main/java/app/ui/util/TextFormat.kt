/*
 * Turns a "yyyy-MM-dd" string into a short day label and colors part of a string. formatDateLabel
 * parses the text with the default locale and compares the result with the current day.
 * highlightText wraps the string in a SpannableString and colors only the first match of the
 * target.
 */
package app.ui.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun String.formatDateLabel(): String {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // A parse exception and a null parse result both return the same "Invalid date" text.
    val date = try {
        format.parse(this)
    } catch (e: Exception) {
        return "Invalid date"
    } ?: return "Invalid date"

    val today = Calendar.getInstance()

    val input = Calendar.getInstance().apply { time = date }

    // Both YEAR and DAY_OF_YEAR are compared because a day-of-year number repeats every year.
    val isToday =
        today.get(Calendar.YEAR) == input.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == input.get(Calendar.DAY_OF_YEAR)

    if (isToday) return "今天"

    // Every date other than today, past or future, gets only its weekday, so two dates seven days
    // apart produce the same label.
    val week = when (input.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> "星期一"
        Calendar.TUESDAY -> "星期二"
        Calendar.WEDNESDAY -> "星期三"
        Calendar.THURSDAY -> "星期四"
        Calendar.FRIDAY -> "星期五"
        Calendar.SATURDAY -> "星期六"
        Calendar.SUNDAY -> "星期日"
        else -> "Unknown"
    }

    return week
}

fun String.highlightText(
    targetText: String,
    highlightColor: Int
): SpannableString {
    val spannableString = SpannableString(this)

    // For "hello world" with target "world", startIndex is 6 and endIndex is 11. An empty target
    // matches at 0 and gives a zero-length span.
    val startIndex = this.indexOf(targetText)

    if (startIndex >= 0) {
        val endIndex = startIndex + targetText.length

        spannableString.setSpan(
            ForegroundColorSpan(highlightColor),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}
