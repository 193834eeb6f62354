/*
 * A single-method interface that supplies the Locale chosen by an implementation.
 */
package app.locale

import java.util.Locale

/** Provide locale */
interface LocaleProvider {
    fun getLocale(): Locale
}
