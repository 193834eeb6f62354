package app.bill

import app.di.AppHolder
import app.di.RepositoryManager
import com.miririo.lib_repository.po.UserPO
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale

/** Test helper: the data layer on this test's application, with userId logged in (0: a guest). */
internal object LocalData {

    fun start(userId: Long) {
        AppHolder.initialize(RuntimeEnvironment.getApplication())
        // RepositoryManager keeps its instance for the process; each test gets a new one.
        RepositoryManager::class.java.getDeclaredField("created").apply { isAccessible = true }.set(null, null)
        if (userId != 0L) RepositoryManager.instance.saveUser(UserPO().apply { user_id = userId })
    }

    fun stop() {
        listOf(0L, RepositoryManager.instance.getCurrentUserId()).distinct()
            .forEach { RepositoryManager.instance.getUserRepository(it).getDatabase().close() }
    }

    /** Local noon of a "yyyy-MM-dd" day. */
    fun noon(day: String): Long =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("$day 12:00")!!.time
}
