package com.miririo.mod_base.http.error

/**
 * An error as the screens read it: the server's code and msg for a refused request, or an
 * ERROR kind for a failure on the way.
 */
class ResponseThrowable(val code: Int, msg: String, cause: Throwable? = null) : Exception(msg, cause) {

    constructor(error: ERROR, cause: Throwable?) : this(error.code, error.msg, cause)

    fun getErrMsg(): String = message ?: ""
}
