/*
 * Reads category JSON bundled in the app's assets from a per-locale directory and parses it with
 * Gson, while saving does nothing. openStream tries the language_country directory, then the
 * language-only one, then the default Chinese directory, and returns null if none of them opens.
 * loadCategories returns null when no stream is found.
 */
package app.storage2

import android.content.Context
import app.di.AppHolder
import app.user.component.CategoryStore
import com.google.gson.Gson
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.Locale
import app.di.StorageFiles

class ResourceLoader(val context: Context) : CategoryStore {
    private val resourceDir: File = File(AppHolder.application.filesDir, StorageFiles.RESOURCE_DIR)
    private val gson: Gson = Gson()

    override fun <T> loadCategories(fileName: String, locale: Locale?, type: Type): T? {
        val stream = openStream(fileName, locale)
        // use closes the reader after parsing, and with it the asset stream, so a missing file
        // gives null rather than an exception.
        return stream?.let { InputStreamReader(it).use { reader -> gson.fromJson<T>(reader, type) } }
    }

    override fun saveCategories(fileName: String, locale: Locale?, data: Any) {
        // do not support save
    }

    fun openStream(fileName: String, locale: Locale?): InputStream? {
        val assetManager = AppHolder.application.resources.assets
        // A null locale, or plain zh with no country, goes straight to the default directory with
        // no fallback, so a missing file there returns null at once.
        if (locale == null || isSameLocale(locale, DEFAULT_LOCALE)) {
            return try {
                assetManager.open(toDirName(DEFAULT_LOCALE) + "/" + fileName)
            } catch (e: Exception) {
                null
            }
        }

        var stream: InputStream? = null
        try {
            stream = assetManager.open(toDirName(locale) + "/" + fileName)
        } catch (e: Exception) {
        }

        // fall back to the language-only directory
        if (stream == null && locale.country.isNotEmpty()) {
            try {
                stream = assetManager.open(locale.language + "/" + fileName)
            } catch (e: Exception) {
            }
        }
        // The default directory is the last resort, so Locale("fr","CA") tries fr_CA/, then fr/,
        // then zh/; for zh_CN the final step repeats the zh lookup already tried.
        if (stream == null) {
            try {
                stream = assetManager.open(toDirName(DEFAULT_LOCALE) + "/" + fileName)
            } catch (e: Exception) {
            }
        }
        return stream
    }

    /**
     * Gives language_country, or only the language when the country is empty, so Locale("en","US")
     * becomes "en_US"; an empty language gives an empty string even when a country is set, and the
     * path becomes "/fileName".
     */
    fun toDirName(locale: Locale): String {
        val language = locale.language
        val country = locale.country
        val builder = StringBuilder()
        if (language.isNotEmpty()) {
            builder.append(language)
            if (country.isNotEmpty()) {
                builder.append("_")
                builder.append(country)
            }
        }
        return builder.toString()
    }

    /**
     * Compares only language and country, so variants and scripts are ignored; two nulls count as
     * equal.
     */
    private fun isSameLocale(current: Locale?, target: Locale?): Boolean =
        if (target == null) current == null
        else current != null && current.language == target.language && current.country == target.country

    companion object {
        private val DEFAULT_LOCALE = Locale.CHINESE
    }
}
