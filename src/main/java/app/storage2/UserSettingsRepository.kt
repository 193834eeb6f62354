/*
 * Keeps one user's settings object in memory, loading it lazily from that user's settings file as
 * JSON and writing it back atomically on a single background thread. Reads go through
 * getLoadedSettings, which fills cachedSettings on first use. getSettings hands out a clone, so
 * callers can't change the cache through it. setCurrentBookId changes the cached object in place
 * and then queues a save, which serialises a clone of the cache.
 */
package app.storage2

import android.content.Context
import app.di.StorageFiles
import app.settings.UserSettingsStore
import app.storage.FileStore
import com.google.gson.Gson
import com.miririo.lib_repository.po.UserSettingsPO
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class UserSettingsRepository(
    val context: Context,
    @get:JvmName("userId") val userId: Long
) : UserSettingsStore {

    private val gson = Gson()

    var cachedSettings: UserSettingsPO? = null
    /**
     * A single thread runs queued saves and clear's reload one at a time, in the order they were
     * submitted, so an earlier write can't finish after a later one.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun clear() {
        executor.execute { preloadSettings() }
    }

    override fun getCurrentBookId(): Long {
        return getLoadedSettings().bookIdLong
    }

    override fun setCurrentBookId(bookId: Long) {
        getLoadedSettings().bookIdLong = bookId
        saveAsync()
    }

    override fun getSettings(): UserSettingsPO {
        return getLoadedSettings().clone()
    }

    /**
     * Returns the live cached object rather than a copy; changes made to it reach disk only after
     * saveAsync runs.
     */
    fun getLoadedSettings(): UserSettingsPO {
        return cachedSettings ?: run {
            val loaded = loadSettings()
            cachedSettings = loaded
            loaded
        }
    }

    /**
     * When the file can't be opened, a default UserSettingsPO is returned; exceptions thrown by
     * Gson while parsing are not caught here.
     */
    fun loadSettings(): UserSettingsPO {
        val inputStream =
            FileStore.openInputStream(StorageFiles.getUserDir(context, userId), StorageFiles.SETTINGS_FILE)
        return if (inputStream == null) {
            UserSettingsPO()
        } else {
            InputStreamReader(inputStream).use { reader ->
                gson.fromJson(
                    reader,
                    UserSettingsPO::class.java
                )
            }
        }
    }

    // Reads the settings file without updating the cache.
    private fun preloadSettings() {
        loadSettings()
    }

    fun saveAsync() {
        executor.execute { saveSettingsFile() }
    }

    private fun saveSettingsFile() {
        // Returns without writing if nothing has been loaded yet. The clone is taken when the task
        // runs on the executor, and only that copy is serialised.
        val settings = cachedSettings?.clone() ?: return
        val file = StorageFiles.getUserDir(context, userId)
        val content = gson.toJson(settings)
        FileStore.writeAtomically(file, StorageFiles.SETTINGS_FILE, content)
    }
}
