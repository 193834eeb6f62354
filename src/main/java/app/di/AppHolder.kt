/*
 * Holds app-wide state: initialize stores the Application and picks a locale and a client-info
 * provider, using the built-in defaults when null is passed. The lateinit fields throw if they are
 * read before initialize runs, so initialize must be called first. Calling it again replaces all
 * three values.
 */
package app.di

import android.app.Application
import app.client.ClientInfo
import app.client.ClientInfoProvider
import app.locale.LocaleProvider
import java.util.Locale

/**
 *  数据层注册入口
 */
object AppHolder {


    lateinit var application: Application

    lateinit var localeResolver: LocaleProvider

    lateinit var clientResolver: ClientInfoProvider

    fun initialize(
        app: Application,
        localeResolver: LocaleProvider?=null,
        clientResolver: ClientInfoProvider?=null,
        ) {
        this.application = app
        // SystemLocaleResolver reads Locale.getDefault() on each call, so it follows later changes
        // to the default locale.
        this.localeResolver =localeResolver ?: SystemLocaleResolver()
        this.clientResolver =clientResolver ?:  DefaultClientResolver()

    }
    class SystemLocaleResolver : LocaleProvider {
        override fun getLocale(): Locale {
            return Locale.getDefault()
        }
    }

    /**
     * 默认客户端信息提供者
     */
    class DefaultClientResolver : ClientInfoProvider {
        override fun getClientInfo(): ClientInfo {
            return ClientInfo(
                clientType = "medical_kit-Repository",
                clientLang = "kotlin",
                clientVersion = "1.0",
                clientId = "unknown"
            )
        }
    }

}
