/*
 * Second error callback that does nothing, with the same type as SilentErrorHandler.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_base.http.error.ResponseThrowable

object SilentErrorHandlerAlt : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {

    }
}
