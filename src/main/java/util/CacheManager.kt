package util

import android.content.Context
import com.miririo.lib_core.ktx.deleteDirectory
import com.miririo.lib_core.ktx.formatSize
import com.miririo.lib_core.ktx.getFolderSize

/** The app's cache folders (internal and external): their size as the settings page shows it, and clearing them. */
object CacheManager {

    fun getCacheSize(context: Context): String =
        formatSize((context.cacheDir.getFolderSize() + context.externalCacheDir.getFolderSize()).toDouble())

    fun clear(context: Context) {
        context.cacheDir.deleteDirectory(false)
        context.externalCacheDir.deleteDirectory(false)
    }
}
