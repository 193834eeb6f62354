/*
 * Generic sync error callback that does nothing with any error.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.error.ResponseThrowable

object OnSyncErrorIgnored : (ResponseThrowable) -> (Unit) {
    override fun invoke(error: ResponseThrowable) {
        // ignore
    }

}
