package app.accessibility

import app.payment.TransactionType

/**
 * One payment recognised on screen: amount in yuan as shown, time in ms, remark (merchant or
 * note), type 1 income / 2 expense; the page kind it was read from, and the words on screen that
 * name its category, the paying and the receiving account.
 */
data class TransactionRecord(
    var money: String = "",
    var dateTime: Long = 0L,
    var remark: String = "",
    var type: Int = 0,
    var analyzerType: TransactionType? = null,
    val categoryTokens: ArrayList<String> = ArrayList(),
    val fromCapitalTokens: ArrayList<String> = ArrayList(),
    val toCapitalTokens: ArrayList<String> = ArrayList()
)
