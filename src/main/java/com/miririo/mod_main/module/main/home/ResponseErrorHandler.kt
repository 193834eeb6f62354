/*
 * Error callback for a response that takes the error and does nothing with it.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

object ResponseErrorHandler : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {

    }
}
