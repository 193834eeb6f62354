/*
 * Exposes one database version as a Java field and as a compile-time constant.
 */
package app.di

object DatabaseConfig {
    @JvmField
    val DATABASE_VERSION: Int = 2 // 当前数据库版本

    const val CURRENT_VERSION: Int = 2 // 当前数据库版本
}
