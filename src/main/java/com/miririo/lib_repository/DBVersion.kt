/*
 * Holds the schema version number and the Room Migration objects that step an older on-device
 * database up to it, one version at a time. Each getter builds a fresh Migration whose migrate()
 * runs raw SQL: added columns on existing tables and new tables. Room chains these, so a version 1
 * database runs 1→2, 2→3 and 3→4 in order. They only run when passed to the database builder.
 * After migrate() returns, Room checks that each table matches its entity, so column names, types,
 * NOT NULL and defaults here must agree with the entity classes.
 */
package com.miririo.lib_repository

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DBVersion {

    // 数据库当前版本
    const val VERSION = 4

    /**
     * 从版本1升级到版本2，新增 属性
     */
    fun getMigration1to2(): Migration {
        // The migration's start and end versions must line up with the previous and next
        // migration, or Room cannot find a path to VERSION.
        return object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts ADD COLUMN with NOT NULL when a default is given. Existing
                // target rows get doneTime 0.
                database.execSQL("ALTER TABLE zz_target ADD COLUMN `doneTime` INTEGER NOT NULL DEFAULT 0 ")
            }
        }
    }

    /**
     * 从版本2升级到版本3，新增数据表
     */
    fun getMigration2to3(): Migration {
        return object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step succeed when the table is already present. Column
                // order and defaults must match what Room expects for CategoryMatchPO.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `zz_category_match` (
                            `id` TEXT NOT NULL PRIMARY KEY,
                            `createTime` INTEGER NOT NULL DEFAULT 0,
                            `updateTime` INTEGER NOT NULL DEFAULT 0,
                            `deleted` INTEGER NOT NULL DEFAULT 0,
                            `sortOrder` INTEGER NOT NULL DEFAULT 0,
                            `syncStatus` INTEGER NOT NULL DEFAULT 0,
                            `defaultValue` INTEGER NOT NULL DEFAULT 0,
                            `remark` TEXT NOT NULL,
                            `categoryId` TEXT NOT NULL,
                            `categoryType` INTEGER NOT NULL DEFAULT 0
                        )
                    """.trimIndent()
                )
            }
        }
    }

    /**
     * Moves a version 3 database to 4. It adds the account and input-record tables, a balance on
     * accounts, profile-style columns on books, and denormalised names on bills.
     */
    fun getMigration3to4(): Migration {
        return object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // 修改账户表的数据属性和新增账户表的类型， 新增账单信息描述，诸如：  分类，账户
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `zz_capital` (
                            `id` TEXT NOT NULL DEFAULT 'undefined' PRIMARY KEY,
                            `createTime` INTEGER NOT NULL DEFAULT 0,
                            `updateTime` INTEGER NOT NULL DEFAULT 0,
                            `deleted` INTEGER NOT NULL DEFAULT 0,
                            `sortOrder` INTEGER NOT NULL DEFAULT 0,
                            `syncStatus` INTEGER NOT NULL DEFAULT 0,
                            `defaultValue` INTEGER NOT NULL DEFAULT 0,
                            `name` TEXT NOT NULL DEFAULT '',
                            `type` INTEGER NOT NULL DEFAULT 0,
                            `remark` TEXT NOT NULL DEFAULT '',
                            `creditLimit` INTEGER NOT NULL DEFAULT 0,
                            `remainLimit` INTEGER NOT NULL DEFAULT 0,
                            `billDay` INTEGER NOT NULL DEFAULT 0,
                            `repayDay` INTEGER NOT NULL DEFAULT 0,
                            `imageUrl` TEXT NOT NULL DEFAULT ''
                        )
                    """.trimIndent()
                )
                // Because CREATE TABLE IF NOT EXISTS leaves an existing zz_capital untouched,
                // balance is added by a separate ALTER. That ALTER runs whether the table was just
                // created or already existed.
                database.execSQL("ALTER TABLE zz_capital ADD COLUMN `balance` INTEGER NOT NULL DEFAULT 0")

                // Every new zz_book column is NOT NULL with a default, so existing books get an
                // empty string or 0 for each field.
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `parentId` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `userId` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `nickname` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `image_id` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `image_url` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `border_id` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `border_url` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `level` INTEGER NOT NULL DEFAULT 0")
                // The backticks are needed because USING is an SQL keyword.
                database.execSQL("ALTER TABLE zz_book ADD COLUMN `using` INTEGER NOT NULL DEFAULT 0")

                // Bills existing before this step get empty names, because nothing here fills them
                // from the category or account tables.
                database.execSQL("ALTER TABLE zz_bill ADD COLUMN `categoryName` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE zz_bill ADD COLUMN `fromCapitalName` TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE zz_bill ADD COLUMN `toCapitalName` TEXT NOT NULL DEFAULT ''")

                // Unlike zz_capital, this table's id has no default, so every insert must supply
                // one.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `zz_input_record` (
                            `id` TEXT NOT NULL PRIMARY KEY,
                            `createTime` INTEGER NOT NULL DEFAULT 0,
                            `updateTime` INTEGER NOT NULL DEFAULT 0,
                            `deleted` INTEGER NOT NULL DEFAULT 0,
                            `sortOrder` INTEGER NOT NULL DEFAULT 0,
                            `syncStatus` INTEGER NOT NULL DEFAULT 0,
                            `defaultValue` INTEGER NOT NULL DEFAULT 0,
                            `type` INTEGER NOT NULL DEFAULT 0,
                            `path` TEXT NOT NULL DEFAULT '',
                            `name` TEXT NOT NULL DEFAULT ''
                        )
                    """.trimIndent()
                )
            }
        }
    }
}
