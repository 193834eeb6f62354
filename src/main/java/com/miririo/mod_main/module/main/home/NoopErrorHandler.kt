/*
 * Error callback whose body is empty, so the request failure is ignored.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

/**
 * 空错误处理器（不触发任何操作）
 */
internal object NoopErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(throwable: ResponseThrowable) {}
}
