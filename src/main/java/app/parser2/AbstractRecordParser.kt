/*
 * Extracts values from bill record text: timestamps become epoch millis, regexes pull title and
 * amount pairs for income and expense lines, and strings are scanned for a number or checked as
 * strict dates. Each helper turns failure into a sentinel, either 0L, null, an empty string or
 * false, instead of throwing. The class holds no state, so subclasses can call these helpers in
 * any order.
 */
package app.parser2

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.regex.Pattern

abstract class AbstractRecordParser {
    /**
     * The format is lenient by default, and 0L is returned on failure, so a failed parse cannot be
     * told apart from the epoch itself.
     */
    fun parseTimestamp(s: String, pattern: String = "yyyy-MM-dd HH:mm:ss.SSS"): Long {
        return try {
            val format = SimpleDateFormat(pattern)
            format.parse(s)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /** 提取账单收益名称 */
    fun parseIncomeRecord(text: String): Pair<String, String>? {
        return try {
            // The title is matched lazily up to the first ",收入". destructured takes groups 1 and
            // 2, so group 3 (the decimal part) is not returned separately: "工资,收入100.5元" gives
            // ("工资", "100.5").
            val pattern = """(.+?),收入(\d+(\.\d+)?)元"""
            val regex = pattern.toRegex()
            val matchResult = regex.find(text)
            matchResult?.let {
                val (title, amount) = it.destructured
                Pair(title, amount)
            }
        } catch (e: Exception) {
            null
        }
    }

    /** 提取账单收益名稱 */
    fun parseIncomeWithYenSign(text: String): Pair<String, String>? {
        return try {
            // Same shape as parseIncomeRecord, but a space and ¥ come before the amount and no
            // trailing 元 is needed.
            val pattern = """(.+?) 收入¥(\d+(\.\d+)?)"""
            val regex = pattern.toRegex()
            val matchResult = regex.find(text)
            matchResult?.let {
                val (title, amount) = it.destructured
                Pair(title, amount)
            }
        } catch (e: Exception) {
            null
        }
    }

    /** 提取账单支出 */
    fun parseExpenseRecord(text: String): Pair<String, String>? {
        return try {
            val pattern = """(.+?),支出(\d+(\.\d+)?)元"""
            val regex = pattern.toRegex()
            val matchResult = regex.find(text)
            matchResult?.let {
                val (title, amount) = it.destructured
                Pair(title, amount)
            }
        } catch (e: Exception) {
            null
        }
    }

    fun extractNumber(str: String): String {
        val content = str.replace(",", "")
        return try {
            //Pattern方法参数接受一个正则表达式
            val pattern = Pattern.compile("((-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1,2})?)")
            val matcher = pattern.matcher(content)
            if (matcher.find()) {
                val value: String = matcher.group()
                return value.replace("-", "")
            }
            ""
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun isValidDate(dateStr: String, pattern: String = "yyyy年MM月dd日 HH:mm:ss"): Boolean {
        // Non-lenient parsing rejects out-of-range fields such as a 13th month.
        // DateFormat.parse(String) reads only from the start, so trailing text after a valid date
        // still counts as valid.
        val dateFormat = SimpleDateFormat(pattern).apply { isLenient = false }
        return try {
            dateFormat.parse(dateStr)
            true
        } catch (e: Exception) {
            false
        }
    }
}
