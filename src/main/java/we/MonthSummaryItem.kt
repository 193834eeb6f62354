package we

/**
 * One month's row in the month statistics list, amounts in cents; yearMonth ("2024-03") opens
 * that month's detail.
 */
data class MonthSummaryItem(
    val monthTitle: String,
    val income: Long,
    val expenses: Long,
    val balance: Long,
    val yearMonth: String
)
