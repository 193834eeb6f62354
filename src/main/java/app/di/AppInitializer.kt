/*
 * A builder that collects optional locale and client-info providers through chained setters and
 * then hands them to AppHolder.initialize. A provider left unset goes through as null, so
 * AppHolder substitutes its default.
 */
package app.di

import android.app.Application
import app.client.ClientInfoProvider
import app.locale.LocaleProvider

/**
 * 应用初始化构建器
 * 用于配置和初始化整个应用
 */
class AppInitializer {
    private var localeResolver: LocaleProvider? = null
    private var clientResolver: ClientInfoProvider? = null

    fun setLocaleResolver(resolver: LocaleProvider): AppInitializer = apply {
        this.localeResolver = resolver
    }

    fun setClientResolver(resolver: ClientInfoProvider): AppInitializer = apply {
        this.clientResolver = resolver
    }





    /**
     * 执行初始化
     */
    fun initialize(app: Application) {
        AppHolder.initialize(
            app = app,
            localeResolver = localeResolver,
            clientResolver = clientResolver,
        )
    }
}
