/*
 * Error callback that accepts a failure and returns without doing anything.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

/**
 * 错误处理器（忽略错误）
 */
internal object IgnoredErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(throwable: ResponseThrowable) {}
}
