package app.accessibility2

/**
 * True when [text] begins with one of [keywords]; with [labelOnly] false the text must also hold
 * more than the keyword (label and value in one string).
 */
fun matchesAnyKeyword(text: String, keywords: List<String>, labelOnly: Boolean): Boolean =
    keywords.any { text.startsWith(it) && (labelOnly || text.length > it.length) }

/** True when [text] begins with one of [keywords]. */
fun matchesAnyKeywordPrefix(text: String, keywords: List<String>): Boolean =
    keywords.any { text.startsWith(it) }
