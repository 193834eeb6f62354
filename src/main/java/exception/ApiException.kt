package exception

/**
 * A refusal with a message the user may see (a missing plan or target, a bad budget); code is the
 * server's error code where one came with it.
 */
class ApiException(val code: Int = 0, message: String) : RuntimeException(message)
