/*
 * Wraps book and category DAO writes so that each write also advances syncStatus through
 * SyncStatusUtils.nextSyncStatus and stamps the current time.
 */
package app.ledger

import app.bill.dao.BookDao
import app.bill.dao.CategoryDao
import app.common.AppUtils
import app.di.SyncStatusUtils
import com.miririo.lib_repository.po.BookPO
import com.miririo.lib_repository.po.CategoryPO

/**
 * 这个类不负责事务开启，只负责“这条本地业务写入如何落到 syncStatus/updateTime 语义上”。
 */
object LedgerWriter {

    fun markDeleted(dao: BookDao, id: String) {
        // The new sync status is computed from 0, not from the status stored in the row.
        dao.markBookDeleted(
            id,
            AppUtils.currentTimeMillis(),
            SyncStatusUtils.nextSyncStatus(0)
        )
    }

    fun createCategory(dao: CategoryDao, source: CategoryPO): CategoryPO {
        // No id is passed, so the copy always gets a new random id. The other fields, including
        // sortOrder, come from source.
        val category = EntityFactory.createCategory(
            parentId = source.parentId,
            name = source.name,
            icon = source.icon,
            type = source.type,
            localRes = source.localRes,
            order = source.sortOrder
        )
        dao.insertReplace(category)
        return category
    }

    fun updateBook(dao: BookDao, updated: BookPO) {
        // The object passed in is changed in place before the write, so the caller's instance
        // holds the new status and time afterwards.
        updated.syncStatus = SyncStatusUtils.nextSyncStatus(updated.syncStatus)
        updated.updateTime = AppUtils.currentTimeMillis()
        dao.updateBook(updated)
    }

    fun updateCategory(dao: CategoryDao, updated: CategoryPO) {
        updated.syncStatus = SyncStatusUtils.nextSyncStatus(updated.syncStatus)
        updated.updateTime = AppUtils.currentTimeMillis()
        dao.update(updated)
    }
}
