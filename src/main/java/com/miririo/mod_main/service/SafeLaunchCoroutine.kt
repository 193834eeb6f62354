package com.miririo.mod_main.service

import kotlin.coroutines.cancellation.CancellationException

suspend fun SafeLaunchCoroutine(
    block: suspend () -> Unit
) {
    // Exceptions from block, other than cancellation, are caught here and not rethrown, so the caller's coroutine continues.
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
       println("Error: ${e.message}")
    }
}
