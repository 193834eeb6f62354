package app.dao

import app.bill4.BillVO

/**
 * Writes the bills of an imported file (InputBillServiceImpl); returns the count written.
 */
interface BillExporter {
    suspend fun importBillsFromPreview(
        type: Int,
        path: String,
        name: String,
        payList: List<BillVO>,
        incomeList: List<BillVO>
    ): Pair<Int, Int>
}
