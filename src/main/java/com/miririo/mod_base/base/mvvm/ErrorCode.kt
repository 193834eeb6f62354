/*
 * Integer error categories: 0 for common errors, 1 for server errors.
 */
package com.miririo.mod_base.base.mvvm

object ErrorCode {
    const val COMMON = 0

    /**
     * 服务器错误
     */
    const val SERVICE = 1
}
