/*
 * Error callback that does nothing, so a failed request is silently dropped.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

/**
 * 默认错误处理器
 *
 * 空实现，忽略错误。
 */
internal object DefaultErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(throwable: ResponseThrowable) {}
}
