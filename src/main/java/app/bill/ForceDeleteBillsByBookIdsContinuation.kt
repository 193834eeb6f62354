/*
 * Passes the whole book id list to the DAO's deleteBillsByBookIds in one call.
 */
package app.bill

import app.di.UserComponent

suspend fun UserComponent.ForceDeleteBillsByBookIdsContinuation(bookIds: List<String>) {
    getDatabase().billDao().deleteBillsByBookIds(bookIds)
}
