/*
 * Extension helpers turn timestamps into calendar-day counts, and turn amounts held in cents into
 * strings and back, with 100 as the only scale between the two forms.
 */
package app.format

import java.math.BigDecimal
import java.util.Calendar

/**
 * 计算两个时间戳相差的天数
 * @receiver 开始时间(毫秒)
 * @param endTime 结束时间(毫秒)
 * @return 相差的天数(endTime - 开始时间)
 */
fun Long.daysBetween(endTime: Long): Long {
    val startDate = Calendar.getInstance().apply {
        timeInMillis = this@daysBetween
        // 将时分秒设为0，确保准确计算天数差
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    
    val endDate = Calendar.getInstance().apply {
        timeInMillis = endTime
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    
    val diff = endDate.timeInMillis - startDate.timeInMillis
    // Dividing by a 24-hour day and rounding absorbs days that are 23 or 25 hours long: a 23-hour
    // gap gives about 0.958, which rounds to 1.
    return Math.round(diff / (1000.0 * 60 * 60 * 24))
}


fun String.parseCents(): Long {
    return try {
        val decimal = BigDecimal(this)
        // toLong drops any fraction beyond cents without rounding, so "12.345" gives 1234, and
        // text that BigDecimal rejects yields 0.
        val cents = decimal.multiply(BigDecimal(100)).toLong()
        cents
    } catch (e: Exception) {
        0
    }
}

fun Int.formatCents(isShowMoneySign: Boolean = false): String {
    val moneySign = if (isShowMoneySign) "￥" else ""
    // The result always has two decimals, so 12345 gives "123.45"; the decimal separator follows
    // the default locale.
    return moneySign + String.format("%.2f", this / 100.0)
}

fun Long.formatCents(isShowMoneySign: Boolean = false): String {
    val moneySign = if (isShowMoneySign) "￥" else ""
    return moneySign + String.format("%.2f", this / 100.0)
}

/** A whole amount as it is: 123 gives "123", or "￥123" with the sign. */
fun Int.formatMoney(isShowMoneySign: Boolean = false): String {
    val moneySign = if (isShowMoneySign) "￥" else ""
    return moneySign + this
}
