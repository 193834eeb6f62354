package app.concurrent

/**
 * Returns this thread local variable's current thread value if it's not `null`.
 * Otherwise, computes a new value by calling the [default] function, saves it as the current thread value and returns it.
 */
public inline fun <T : Any> ThreadLocal<T>.getOrCompute(default: () -> T): T =
    get() ?: default().also { set(it) }

/**
 * 线程创建
 */
fun createThread(
    start: Boolean = true,
    daemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    // The daemon flag must be set before start(), which is why start runs last.
    if (daemon)
        thread.isDaemon = true
    // Only a positive priority is applied. The default -1 keeps the priority inherited from the
    // creating thread.
    if (priority > 0)
        thread.priority = priority
    if (name != null)
        thread.name = name
    if (contextClassLoader != null)
        thread.contextClassLoader = contextClassLoader
    if (start)
        thread.start()
    return thread
}
