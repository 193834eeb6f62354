/*
 * Deletes the bill with the given id directly through the bill DAO.
 */
package app.bill

import app.di.UserComponent

suspend fun UserComponent.ForceDeleteBillContinuation(id: String) {
    getDatabase().billDao().deleteBillById(id)
}
