/*
 * Error callback for logout that takes a ResponseThrowable and does nothing with it.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

object LogoutErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {

    }
}
