package ln

/**
 * Completes with [v] (a value) or with [c] (an exception); each returns whether this call completed it.
 */
interface z_2<T> : c1_2<T> {
    fun v(value: T): Boolean

    fun c(exception: Throwable): Boolean
}
