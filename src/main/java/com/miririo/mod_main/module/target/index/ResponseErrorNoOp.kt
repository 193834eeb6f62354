/*
 * Handler for ResponseThrowable whose body is empty, so errors are dropped.
 */
package com.miririo.mod_main.module.target.index

import com.miririo.mod_base.http.error.ResponseThrowable

@Suppress("UNUSED_PARAMETER")
val ResponseErrorNoOp: (ResponseThrowable) -> Unit = {}
