package app.net

import okhttp3.Interceptor
import okhttp3.Response

class LocalLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().apply {
            val al = request.header("Accept-Local-Language")
            if (al == null){
                removeHeader("Accept-Local-Language")
            } else {
                addHeader("Accept-Language", al)
            }
        }.build()
        return chain.proceed(newRequest)
    }
}
