/*
 * Singleton error callback that accepts a ResponseThrowable and drops it.
 */
package com.miririo.mod_main.base

import com.miririo.mod_base.http.error.ResponseThrowable

object SyncRecordErrorIgnorer : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
    }
}
