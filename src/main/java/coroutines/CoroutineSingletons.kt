package coroutines

import kotlin.SinceKotlin

/**
 * Marker values compared by identity. COROUTINE_SUSPENDED backs getCoroutineSuspended.
 */
@PublishedApi
@SinceKotlin("1.3")
internal enum class CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
