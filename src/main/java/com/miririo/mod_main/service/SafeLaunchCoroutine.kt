package com.miririo.mod_main.service

suspend fun SafeLaunchCoroutine(
    block: suspend () -> Unit
) {
    // Exceptions from block are caught here and not rethrown, so the caller's coroutine continues.
    try {
        block()
    } catch (e: Exception) {
       "Error: ${e.message}"
    }
}
