/*
 * Supplies fallbacks for operations the database does not support: executeSql always throws
 * UnsupportedOperationException, and isWalEnabled always reports false.
 */
package app.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

/** 当前数据库不支持的操作的默认实现 */
object SqliteCompat {

    @JvmStatic
    fun executeSql(database: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") os: Array<Any>?) {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun isWalEnabled(database: SupportSQLiteDatabase): Boolean = false
}
