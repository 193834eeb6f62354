/*
 * Handler for ResponseThrowable that does nothing with the error.
 */
package com.miririo.mod_main.module.target.index

import com.miririo.mod_base.http.error.ResponseThrowable

@Suppress("UNUSED_PARAMETER")
val ResponseErrorIgnorer: (ResponseThrowable) -> Unit = {}
