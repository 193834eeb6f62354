/*
 * Builds an OkHttp logging interceptor at BODY level whose logger lambda drops every message it
 * receives.
 */
package com.miririo.mod_base.http.interceptor

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Log日志 拦截器
 */
class OkHttpInterceptor {

    fun interceptor():HttpLoggingInterceptor{
        return HttpLoggingInterceptor {
            // 日志内容不输出
        }.apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

}
