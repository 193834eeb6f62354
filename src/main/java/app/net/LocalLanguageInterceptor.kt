/*
 * Copies the value of the app's local-language header into a standard Accept-Language header
 * before the request is sent.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response
import app.network.NetworkHeaders

class LocalLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().apply {
            val al = request.header(NetworkHeaders.ACCEPT_LOCAL_LANGUAGE_HEADER)
            if (al == null){
                removeHeader(NetworkHeaders.ACCEPT_LOCAL_LANGUAGE_HEADER)
            } else {
                // addHeader appends, so an Accept-Language already on the request stays next to
                // this one, and the source header is also kept.
                addHeader("Accept-Language", al)
            }
        }.build()
        return chain.proceed(newRequest)
    }
}
