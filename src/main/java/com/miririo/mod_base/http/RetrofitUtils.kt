/*
 * Builds Retrofit instances that share one OkHttp client and Gson conversion, and creates service
 * interfaces from them. The base address comes from the app.base.url system property when it is
 * set, else from HttpConst.
 */
package com.miririo.mod_base.http

import com.miririo.mod_base.http.HttpConst.BASE_URL

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    /**
     * The system property app.base.url (for example http://127.0.0.1:8080/) points the app at
     * another server; without it the given host is used.
     */
    private val baseUrl: String = System.getProperty("app.base.url") ?: BASE_URL

    /**
     * Only this instance registers the LiveData call adapter, so interface methods from getService
     * can return LiveData; retrofitCoroutine and adRetrofit lack it.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpUtils.okHttpClient)
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    private val retrofitCoroutine: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpUtils.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> getService(service: Class<T>?): T {
        return retrofit.create(service)
    }

    val adRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpUtils.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> getServiceCoroutine(service: Class<T>?): T {
        return retrofitCoroutine.create(service)
    }
}
