package coroutines

import kotlin.NotImplementedError
import kotlin.SinceKotlin
import kotlin.coroutines.Continuation

public open class CoroutineIntrinsics : CoroutineIntrinsicsBase() {
    public companion object {
        /**
         * Returns the marker a suspend function yields to signal that it suspended instead of
         * returning a result.
         */
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        public inline fun getCoroutineSuspended(): Any = CoroutineSingletons.COROUTINE_SUSPENDED

        /**
         * The body is empty and inline, so calls compile to nothing.
         */
        @SinceKotlin("1.3")
        @JvmStatic
        @Suppress("NOTHING_TO_INLINE")
        public inline fun probeCoroutineCreated() {}

        // The real implementation is supplied by the compiler; this body is never run.
        @SinceKotlin("1.3")
        @JvmStatic
        @Suppress("UNUSED", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @kotlin.internal.InlineOnly
        public suspend inline fun <T> suspendCoroutineUninterceptedOrReturn(crossinline block: (Continuation<T>) -> Any?): T {
            throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
        }
    }
}
