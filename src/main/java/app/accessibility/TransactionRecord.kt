package app.accessibility

/**
 * One payment recognised on screen: amount in yuan as shown, time in ms, remark (merchant or
 * note), type 1 income / 2 expense.
 */
data class TransactionRecord(
    var money: String = "",
    var dateTime: Long = 0L,
    var remark: String = "",
    var type: Int = 0
)
