/*
 * Error callback for plan sync that drops the error without prompting.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.error.ResponseThrowable

object OnSyncPlanErrorIgnored : (ResponseThrowable) -> (Unit) {
    override fun invoke(error: ResponseThrowable) {
        // 不提示空错误
    }

}
