/*
 * Suspending callback that accepts an ErrorResponse and returns with no effect.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.base.mvvm.ErrorResponse

class SetTargetSyncTimeErrorHandler {

    // 失败时不做处理
    suspend operator fun invoke(response: ErrorResponse) {
    }
}
