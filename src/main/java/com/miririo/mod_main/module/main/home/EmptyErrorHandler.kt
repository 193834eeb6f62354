/*
 * Error callback with an empty body, so failures produce no message or action.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

/**
 * 空错误处理器
 *
 * 不显示错误
 */
internal object EmptyErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(throwable: ResponseThrowable) {}
}
