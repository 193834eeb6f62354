package util

/**
 * Reads a "优先付款方式 招商银行信用卡(1234)" line as (card name, last four digits); the digits are null
 * when the line names none.
 */
fun parseSelectedCard(text: String): Pair<String?, String?> {
    val rest = text.removePrefix("优先付款方式").trim(' ', ':', '：')
    val m = Regex("""(.*?)\s*[(（](\d{4})[)）]\s*$""").find(rest)
    return if (m != null) Pair(m.groupValues[1], m.groupValues[2]) else Pair(rest, null)
}
