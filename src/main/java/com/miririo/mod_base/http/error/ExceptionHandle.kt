/*
 * Maps any Throwable from a request or local operation to a ResponseThrowable with an ERROR
 * category or a numeric code, passing the original along.
 */
package com.miririo.mod_base.http.error

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import retrofit2.HttpException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException

object ExceptionHandle {
    /**
     * Type checks run in order and the first match wins; an existing ResponseThrowable comes back
     * unchanged, so handling it twice does not wrap it again.
     */
    fun handleException(e: Throwable): ResponseThrowable {
        return if (e is ResponseThrowable) {
            e
        } else if (e is HttpException) {
            ResponseThrowable(ERROR.HTTP_ERROR, e)
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            ResponseThrowable(ERROR.PARSE_ERROR, e)
        } else if (e is ConnectException) {
            ResponseThrowable(ERROR.NETWORD_ERROR, e)
        } else if (e is SSLException) {
            ResponseThrowable(ERROR.SSL_ERROR, e)
        } else if (e is SocketTimeoutException) {
            ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        } else {
            // Unmatched throwables keep their own message under UNKNOWN's code, e.g.
            // IllegalStateException("closed") gives UNKNOWN.code with "closed"; otherwise the
            // plain UNKNOWN form is used.
            if (e.message.isNullOrEmpty()) {
                ResponseThrowable(ERROR.UNKNOWN, e)
            } else {
                ResponseThrowable(ERROR.UNKNOWN.code, e.message!!, e)
            }
        }
    }

    //处理本地sql异常
    fun handleLocalException(e: Exception?): ResponseThrowable {
        // Every local failure gets code 6001; the message falls back to "sql error" when the
        // exception or its message is null.
        return if (e?.message != null) {
            ResponseThrowable(6001, e.message!!, e)
        } else ResponseThrowable(6001, "sql error", e)
    }
}
