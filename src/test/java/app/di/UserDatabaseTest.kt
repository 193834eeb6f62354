package app.di

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.bill.BillServiceImpl
import app.bill.BookServiceImpl
import app.bill.CapitalServiceImpl
import app.bill.LocalData
import app.bill.LocalData.noon
import app.ledger.EntityFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each user's own database file: migrated from older versions, and a guest's deletes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDatabaseTest {

    @After
    fun tearDown() = LocalData.stop()

    @Test
    fun olderDatabasesAreMigratedAndOpen() = runBlocking {
        for ((userId, version) in listOf(7L to 3, 8L to 2)) {
            writeOldDatabase(userId, version)
            LocalData.start(userId)
            // Opening validates every table against the entities after the migrations ran.
            val bill = BillServiceImpl().getBillById("old")!!
            assertEquals("餐饮" to 990L, bill.categoryName to bill.money)
            assertEquals(0, BookServiceImpl().getBookById("book").level)
            CapitalServiceImpl().createCapital("现金", 1)
            assertEquals(listOf("现金"), CapitalServiceImpl().getCapitalList()!!.map { it.name })
            LocalData.stop()
        }
    }

    @Test
    fun usersKeepTheirOwnBillsAndAGuestsDeleteRemovesTheRow() = runBlocking {
        LocalData.start(userId = 0)
        val bills = BillServiceImpl()
        val bill = bills.saveBill(EntityFactory.createBill(0, 1, 500, "", "", "", "", 0, "", noon("2024-05-03")))
        bills.deleteBill(bill.id)
        assertTrue(bills.getBillsByPage(1).isEmpty())

        bills.saveBill(EntityFactory.createBill(0, 1, 500, "", "", "", "", 0, "", noon("2024-05-03")))
        RepositoryManager.instance.saveUser(com.miririo.lib_repository.po.UserPO().apply { user_id = 9 })
        assertTrue(bills.getBillsByPage(1).isEmpty())
        RepositoryManager.instance.clearAll()
        assertEquals(1, bills.getBillsByPage(1).size)
    }

    /** The tables of a version-[version] database (before zz_capital and zz_input_record). */
    private fun writeOldDatabase(userId: Long, version: Int) {
        val app = RuntimeEnvironment.getApplication()
        val base = "`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL DEFAULT 0, `updateTime` INTEGER NOT NULL DEFAULT 0, " +
            "`deleted` INTEGER NOT NULL DEFAULT 0, `sortOrder` INTEGER NOT NULL DEFAULT 0, `syncStatus` INTEGER NOT NULL DEFAULT 0, " +
            "`defaultValue` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`)"
        val tables = mutableMapOf(
            "zz_bill" to "`type` INTEGER NOT NULL DEFAULT 0, `money` INTEGER NOT NULL DEFAULT 0, `bookId` TEXT NOT NULL DEFAULT '', " +
                "`categoryId` TEXT NOT NULL DEFAULT '', `toCapitalId` TEXT NOT NULL DEFAULT '', `fromCapitalId` TEXT NOT NULL DEFAULT '', " +
                "`fee` INTEGER NOT NULL DEFAULT 0, `time` INTEGER NOT NULL DEFAULT -1, `remark` TEXT NOT NULL DEFAULT '', `userId` INTEGER NOT NULL DEFAULT 0",
            "zz_book" to "`name` TEXT NOT NULL, `enable` INTEGER NOT NULL, `selected` INTEGER NOT NULL",
            "zz_sync" to "`type` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL",
            "zz_category" to "`name` TEXT NOT NULL, `parentId` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` INTEGER NOT NULL, `localRes` TEXT NOT NULL",
            "zz_target" to "`targetDay` INTEGER NOT NULL DEFAULT 0, `targetMoney` INTEGER NOT NULL DEFAULT 0, `currentMoney` INTEGER NOT NULL DEFAULT 0, " +
                "`status` INTEGER NOT NULL DEFAULT 0, `doneTime` INTEGER NOT NULL DEFAULT 0",
            "zz_budget" to "`money` INTEGER NOT NULL, `month` TEXT NOT NULL",
            "zz_plan" to "`planMoney` INTEGER NOT NULL, `planName` TEXT NOT NULL, `currentMoney` INTEGER NOT NULL, `planCapital` TEXT NOT NULL, `doneTime` INTEGER NOT NULL",
            "zz_plan_save_record" to "`planId` TEXT NOT NULL, `money` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL",
            "zz_target_save_record" to "`targetId` TEXT NOT NULL, `money` INTEGER NOT NULL, `saveTime` INTEGER NOT NULL",
        )
        if (version >= 3) tables["zz_category_match"] = "`remark` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryType` INTEGER NOT NULL DEFAULT 0"
        val db = SQLiteDatabase.openOrCreateDatabase(StorageFiles.getDatabaseFile(app, userId), null)
        tables.forEach { (name, columns) -> db.execSQL("CREATE TABLE `$name` ($columns, $base)") }
        db.execSQL("INSERT INTO zz_category (id, name, parentId, icon, type, localRes) VALUES ('c1', '餐饮', '', '', 2, '1')")
        db.execSQL("INSERT INTO zz_bill (id, type, money, categoryId, time) VALUES ('old', 2, 990, 'c1', ?)", arrayOf(noon("2024-05-03")))
        db.execSQL("INSERT INTO zz_book (id, name, enable, selected) VALUES ('book', '日常', 1, 1)")
        db.version = version
        db.close()
    }
}
