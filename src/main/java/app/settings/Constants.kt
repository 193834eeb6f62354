/*
 * Names -1 as a shared constant for callers to compare against.
 */
package app.settings

// 常量定义
object Constants {
    const val INVALID_VALUE = -1
}
