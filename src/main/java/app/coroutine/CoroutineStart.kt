/*
 * Starts suspend lambdas or prepared continuations through their context's dispatcher in a
 * cancellable way. Any exception thrown while starting goes to the completion continuation. Each
 * starter wraps its work in runAndResumeOnError, which resumes the completion with the failure and
 * then rethrows it, so the error reaches both the coroutine's result and the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// ============= Start Coroutine Extensions =============

// Resumes the continuation with the exception, then rethrows it
fun resumeWithException(
    continuation: Continuation<*>,
    exception: Throwable
): Nothing {
    continuation.resumeWith(Result.failure(exception))
    throw exception
}

/**
 * Any Throwable from block, including one thrown during dispatch, is passed to
 * resumeWithException. Because that function rethrows, the caller still sees the error after
 * completion has been failed.
 */
internal inline fun runAndResumeOnError(
    continuation: Continuation<*>,
    block: () -> Unit
) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(continuation, e)
    }
}

internal fun startCoroutineSafe(
    continuation: Continuation<Unit>,
    completion: Continuation<*>
) {
    runAndResumeOnError(completion) {
        continuation.intercepted().resumeCancellableWith(
            result = Result.success(
                value = Unit
            )
        )
    }
}

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(
    completion: Continuation<T>
) {
    runAndResumeOnError(completion) {
        // Builds a fresh coroutine whose result goes to completion, wraps it with the context's
        // interceptor, and starts the body by resuming it with Unit.
        createCoroutineUnintercepted(
            completion = completion
        ).intercepted().resumeCancellableWith(
            result = Result.success(
                value = Unit
            )
        )
    }
}


/**
 * Same as startCoroutineCancellable, but runs the lambda with receiver bound and passes
 * onCancellation on to the cancellable resume.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellableWith(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    runAndResumeOnError(completion) {
        createCoroutineUnintercepted(
            receiver = receiver,
            completion = completion
        ).intercepted().resumeCancellableWith(
            result = Result.success(
                value = Unit
            ),
            onCancellation = onCancellation
        )
    }
}
