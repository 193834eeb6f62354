package app.di

import android.content.Context
import androidx.room.Room
import app.storage2.ResourceLoader
import app.storage2.ShareUserContext
import app.storage2.UserStore
import app.user.component.CategoryStore
import app.user.component.SettingsStore
import app.user.component.UserProvider
import com.miririo.lib_repository.AppDataBase
import com.miririo.lib_repository.DBVersion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import service.AnalyzerService
import service.NetworkService
import service.QueryService
import java.io.File

/**
 * One user's component: the user's own database file (files/user/<userId>/<prefix>data.db, built
 * with DBVersion's migrations) and stores. User 0 is the guest.
 */
class RepositoryManager2(
    val context: Context,
    val userId: Long,
    private val prefix: String,
    private val userStore: UserStore
) : UserComponent {

    private val db: AppDataBase by lazy {
        val file = File(StorageFiles.getUserDir(context, userId), prefix + StorageFiles.DATABASE_FILE)
        Room.databaseBuilder(context, AppDataBase::class.java, file.path)
            .addMigrations(
                DBVersion.getMigration1to2(),
                DBVersion.getMigration2to3(),
                DBVersion.getMigration3to4()
            )
            .build()
    }

    private val userContext by lazy { ShareUserContext(context, userId, userStore) }

    private val sources = object : SourceProvider {
        private val categories by lazy { ResourceLoader(context) }
        override fun getCategoryStore(): CategoryStore = categories
        override fun getSettingsStore(): SettingsStore = userContext.settingsStore
        override fun getUserProvider(): UserProvider = userContext
    }

    private val services = object : ServiceProvider {
        override fun getPrimaryService(): NetworkService = object : NetworkService {}
        override fun getSecondaryService(): AnalyzerService = object : AnalyzerService {}
        override fun getTertiaryService(): QueryService = object : QueryService {}
    }

    override fun getScope(): CoroutineDispatcher = Dispatchers.IO

    override fun getSourceProvider(): SourceProvider = sources

    /**
     * A guest's data never reaches the server, so its deletes remove rows at once; a logged-in
     * user's deletes are kept as flags until they are synced.
     */
    override fun isGuest(): Boolean = userId == 0L

    override fun getDatabase(): AppDataBase = db

    override fun getServiceProvider(): ServiceProvider = services
}
