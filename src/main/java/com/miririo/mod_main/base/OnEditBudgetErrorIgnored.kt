/*
 * Error callback for budget edits that drops the error without showing anything.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.error.ResponseThrowable

object OnEditBudgetErrorIgnored : (ResponseThrowable) -> (Unit) {
    override fun invoke(error: ResponseThrowable) {
        // 不提示空错误
    }

}
