/*
 * Declares the Room database: the entity classes that make up its schema, its version number taken
 * from DBVersion, and one DAO accessor per data area. Room generates the concrete subclass, and
 * callers reach each table only through these abstract DAO getters. Changing the entity list or an
 * entity's fields changes the schema, so the version and a matching migration in DBVersion have to
 * move with it.
 */
package com.miririo.lib_repository

import androidx.room.Database
import androidx.room.RoomDatabase
import com.miririo.lib_repository.po.BillPO
import com.miririo.lib_repository.po.BookPO
import com.miririo.lib_repository.po.BudgetPO
import com.miririo.lib_repository.po.CapitalPO
import com.miririo.lib_repository.po.CategoryMatchPO
import com.miririo.lib_repository.po.CategoryPO
import com.miririo.lib_repository.po.InputRecordPO
import com.miririo.lib_repository.po.PlanPO
import com.miririo.lib_repository.po.PlanSaveMoneyRecordPO
import com.miririo.lib_repository.po.SyncPO
import com.miririo.lib_repository.po.TargetPO
import com.miririo.lib_repository.po.TargetSaveMoneyRecordPO
import app.bill.dao.BillDao
import app.bill.dao.BookDao
import app.bill.dao.BudgetDao
import app.bill.dao.CapitalDao
import app.bill.dao.CategoryDao
import app.bill.dao.CategoryMatchDao
import app.bill.dao.InputRecordDao
import app.bill.dao.PlanDao
import app.bill.dao.PlanSaveMoneyRecordDao
import app.bill.dao.SyncDao
import app.bill.dao.TargetDao
import app.bill.dao.TargetSaveMoneyRecordDao

/**
 * Each listed entity becomes a table. Room compares the stored schema against this list when it
 * opens the database and fails if they differ without a migration.
 */
@Database(
    entities = [
        BillPO::class,
        BookPO::class,
        SyncPO::class,

        CategoryPO::class,
        TargetPO::class,
        BudgetPO::class,

        PlanPO::class,
        PlanSaveMoneyRecordPO::class,
        TargetSaveMoneyRecordPO::class,

        CategoryMatchPO::class,

        CapitalPO::class,

        InputRecordPO::class,
    ],
    version = DBVersion.VERSION,
)
/**
 * Room implements each abstract getter, and the DAO interfaces come from the app.bill.dao package.
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun billDao(): BillDao
    abstract fun bookDao(): BookDao
    abstract fun syncDao(): SyncDao

    abstract fun categoryDao(): CategoryDao
    abstract fun targetDao(): TargetDao
    abstract fun budgetDao(): BudgetDao

    abstract fun planDao(): PlanDao
    abstract fun planSaveMoneyRecordDao(): PlanSaveMoneyRecordDao
    abstract fun targetSaveMoneyRecordDao(): TargetSaveMoneyRecordDao

    abstract fun categoryMatchDao(): CategoryMatchDao

    abstract fun capitalDao(): CapitalDao

    abstract fun inputRecordDao(): InputRecordDao
}
