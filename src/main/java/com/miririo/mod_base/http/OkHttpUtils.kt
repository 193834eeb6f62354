package com.miririo.mod_base.http

import com.miririo.mod_base.http.interceptor.OkHttpInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one OkHttpClient that every Retrofit instance in RetrofitUtils shares.
 */
object OkHttpUtils {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(OkHttpInterceptor().interceptor())
        .build()
}
