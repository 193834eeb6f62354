package app.di

import android.annotation.SuppressLint
import android.content.Context
import app.storage2.SettingsStorage
import app.storage2.UserStore
import com.miririo.lib_repository.po.UserPO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryManager private constructor(val context: Context){



    // 用户缓存
    private val userRepositories = HashMap<Long, UserComponent>()


    val userSession =UserStore(context)


    val appCache = SettingsStorage(context)

    fun getUserRepository(userId: Long): UserComponent {
            // Reads the map under the lock; on a miss, getOrPut
            // creates one component per userId.
            return synchronized(this) {
                userRepositories.getOrPut(userId) {
                    RepositoryManager2(
                        context,
                        userId,
                        LegalDocuments.getEmptyPrefix(),
                        userSession
                    )
                }
            }
    }

    fun clearAll() {

        // 清空当前用户会话
        userSession.clear()

        // Guest is userId 0; besides the session, only the guest's user provider's repository is
        // cleared.
        getGuestRepository().getSourceProvider().getUserProvider().getRepository().clear()

    }





    fun getGuestRepository() = getUserRepository(0L)


    fun getCurrentUserRepository(): UserComponent {
        val staticUserId = getCurrentUserId()
        return getUserRepository(staticUserId)
    }

    // 用户销毁方法
    fun onUserDestroyed(userId: Long) {
        // Clears the session and the user provider's repository of the given user.
        userSession.clear()
        getUserRepository(userId).getSourceProvider().getUserProvider().getRepository().clear()
    }


    /**
     * 获取当前用户 id
     */
    fun getCurrentUserId() = userSession.getUserId()

    /**
     * 判断是否登录
     */
    fun isLoggedIn(): Boolean {
        // Id 0 is the guest id used by getGuestRepository, so it counts as logged out.
        return userSession.getUserId() != 0L
    }

    /**
     * 保存或更新用户
     *
     * @param user 用户信息
     */
    fun saveUser(user: UserPO) {
        userSession.saveUser(user)
    }

    /**
     * 销毁当前用户数据和资源
     */
    suspend fun destroyUser() {
        // Runs on the IO dispatcher; the id is read before the session is cleared, since clearing
        // it changes getCurrentUserId.
        withContext(Dispatchers.IO) {
            val userId = getCurrentUserId()
            // 销毁数据资源, 创建新的资源对象并更新缓存
            onUserDestroyed(userId)
            synchronized(this@RepositoryManager) { userRepositories.remove(userId) }
            getUserRepository(userId)
        }
    }
    companion object FACTORY{// 单例模式获取 repository 实现
        @SuppressLint("StaticFieldLeak")
        private var created: RepositoryManager? = null

        /**
         * The manager, created on first use (AppHolder.initialize must have run).
         */
        @JvmStatic
        val instance: RepositoryManager
            @JvmName("instance") get() = getOrCreate()

        @JvmStatic
        fun getInstance(): RepositoryManager = getOrCreate()

        fun getOrCreate(): RepositoryManager {
            // Creates the instance once under the lock; AppHolder.initialize must have run, or
            // reading application throws.
            return created ?: synchronized(this) {
                created ?: RepositoryManager(AppHolder.application)
                    .also { created = it }
            }
        }


    }
}
