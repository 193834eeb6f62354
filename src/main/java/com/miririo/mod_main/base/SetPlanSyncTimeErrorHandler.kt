/*
 * Suspending error handler for saving the plan sync time; it does nothing.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.base.mvvm.ErrorResponse

suspend fun setPlanSyncTimeErrorHandler(error: ErrorResponse) {
    // 不提示空错误
}
