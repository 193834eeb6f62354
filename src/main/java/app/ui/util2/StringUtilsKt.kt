/*
 * String helpers for stripping whitespace, converting between ASCII and full-width characters,
 * adding an http scheme and formatting a UUID without dashes.
 */
package app.ui.util2

import java.util.UUID
import java.util.regex.Pattern

fun String?.removeWhitespace(): String {
    return if (this == null) {
        ""
    } else {
        // \s* also matches empty strings, but replacing those with "" changes nothing, so the net
        // effect is that every whitespace run is removed. The pattern is compiled again on each
        // call.
        val p = Pattern.compile("\\s*|\t|\r|\n")
        val m = p.matcher(this)
        m.replaceAll("")
    }
}


/**
 * 半角转全角，即将字符串中的所有半角空格和其他符号一起从ASCII码形式转换成全角码形式
 *
 * @param content 目标字符串
 * @return 目标字符串的全角码形式
 */
fun String.toFullWidth(content: String): String {
    // Only the content argument is converted; the receiver string is not read.
    val c = content.toCharArray()
    for (i in c.indices) {
        if (c[i] == ' ') {
            c[i] = 12288.toChar()
        } else if (c[i].toInt() > 32 && c[i].toInt() < 127) {
            // Adding 65248 maps ASCII 33..126 onto U+FF01..U+FF5E; for example, 'A' (65) becomes
            // 65313. A space is mapped separately to U+3000 (12288).
            c[i] = (c[i] + 65248)
        }
    }
    return String(c)
}

/**
 * 全角转半角，即将字符串中的所有全角空格和其他符号一起从全角码形式转换为ASCII码形式
 *
 * @param content 目标字符串
 * @return 目标字符串的半角码形式
 */
fun String.toHalfWidth(content: String): String {
    val c = content.toCharArray()
    for (i in c.indices) {
        if (c[i].toInt() == 12288) {
            c[i] = ' '
        } else if (c[i].toInt() > 65280 && c[i].toInt() < 65375) {
            // This reverses the full-width mapping for U+FF01..U+FF5E: 65313 minus 65248 gives 65
            // ('A'). Both bounds are exclusive.
            c[i] = (c[i] - 65248)
        }
    }
    return String(c)
}

/**
 * 给字符串加上http://前缀，已有http或https前缀时不变
 */
fun String?.withHttpPrefix(): String =
    if (this == null) ""
    else if (this.startsWith("https://") || this.startsWith("http://")) this else "http://$this"

/**
 * 去除uuid中的‘-’
 */
fun UUID.uuidNoDashes(): String = this.toString().replace("-", "")
