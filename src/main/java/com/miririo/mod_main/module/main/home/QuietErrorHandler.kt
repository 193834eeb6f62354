/*
 * Error callback that swallows the failure with no message or state change.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

/**
 * 静默失败错误处理器
 */
internal object QuietErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(throwable: ResponseThrowable) {}
}
