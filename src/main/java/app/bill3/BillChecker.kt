/*
 * Runs a repository lookup through launch for a bill with the same amount, parsed to cents, and
 * date, and hands the Boolean to onResult.
 */
package app.bill3

import app.accessibility.TransactionRecord
import app.base.BaseHelper
import app.format.parseCents

object BillChecker : BaseHelper() {
    fun checkSameBill(result: TransactionRecord, onResult: (Boolean) -> Unit) {
        launch(fail = {
        }, action = {
            onResult(repository.hasBillOnDate(result.money.parseCents(), result.dateTime))
        })
    }
}
