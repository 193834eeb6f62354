package app.bill3

import app.accessibility.TransactionRecord
import app.base.BaseHelper
import app.format.parseCents

object BillChecker : BaseHelper() {
    fun checkSameBill(result: TransactionRecord, onResult: (Boolean) -> Unit) {
        // The error lambda is empty, so on failure this method never calls onResult.
        launchOnce(error = {
        }, block = {
            onResult(repository.hasBillOnDate(parseCents(result.money), result.dateTime))
        })
    }
}
