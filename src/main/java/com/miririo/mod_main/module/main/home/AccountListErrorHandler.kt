/*
 * Error callback for the account list request, typed as a function from ResponseThrowable to Unit.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

object AccountListErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(err: ResponseThrowable) {
        "Get account list failed: error=${err.message}"
    }
}
