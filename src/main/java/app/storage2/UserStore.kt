/*
 * Keeps one logged-in user's profile in the private "user" SharedPreferences file and reads it
 * back by id. Profile reads and writes are synchronized on the instance, while writes use apply
 * and reach disk asynchronously. A stored id of 0 means nobody is logged in, and getUser returns
 * an empty UserPO for that case or for any id other than the stored one. setUser also records the
 * env value 2, which getLoginState reports.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import app.user.component.UserManager
import com.miririo.lib_repository.po.UserPO

open class UserStore(private val context: Context) : UserManager {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    @Synchronized
    override fun getUser(userId: Long): UserPO {
        val currentId = preferences.getLong(KEY_USER_ID, 0)
        // A mismatch, such as stored 7 and requested 8, gives a blank object instead of the stored
        // user's data.
        if (currentId == 0L || currentId != userId) {
            return UserPO()
        }
        return UserPO().apply {
            setUser_id(preferences.getLong(KEY_USER_ID, 0))
            setToken(preferences.getString(KEY_TOKEN, "") ?: "")
            setUser_type(preferences.getInt(KEY_USER_TYPE, 0))
            setVip_expires_time(preferences.getLong(KEY_VIP_EXPIRES_TIME, 0))
            setNoread(preferences.getInt(KEY_NOREAD, 0))
            setNickname(preferences.getString(KEY_NICKNAME, "") ?: "")
            setMobile(preferences.getString(KEY_MOBILE, "") ?: "")
            setVip_icon(preferences.getString(KEY_VIP_ICON, "") ?: "")
            setVip_banner(preferences.getString(KEY_VIP_BANNER, "") ?: "")
            setLevel(preferences.getInt(KEY_LEVEL, 1))
            setAvatar(preferences.getString(KEY_AVATAR, "") ?: "")
            setUid(preferences.getLong(KEY_UID, 0))
        }
    }

    /**
     * Unlike saveUser, setUser also sets env to 2 in a second edit after the profile.
     */
    @Synchronized
    override fun setUser(user: UserPO) {
        writeUser(user)
        preferences.edit().putInt(KEY_ENV, 2).apply()
    }

    /**
     * Clears the whole file, not just the id, and only when the given id matches the stored one;
     * the argument itself is never written.
     */
    @Synchronized
    override fun setUserId(userId: Long) {
        val currentId = preferences.getLong(KEY_USER_ID, 0)
        if (currentId == userId) {
            preferences.edit().clear().apply()
        }
    }

    @Synchronized
    override fun clear() {
        preferences.edit().clear().apply()
    }

    override fun getLoginState(): Int {
        // Returns the stored env, or 2 if it is absent, unless user_id holds -1, in which case it
        // returns 2.
        return if (preferences.getLong(KEY_USER_ID, 0) != -1L) {
            preferences.getInt(KEY_ENV, 2)
        } else {
            2
        }
    }

    @Synchronized
    override fun saveUser(user: UserPO) {
        writeUser(user)
    }

    /**
     * Writes every profile field in one edit; any field of UserPO not listed here is not kept.
     */
    private fun writeUser(user: UserPO) {
        preferences.edit()
            .putLong(KEY_USER_ID, user.getUser_id())
            .putString(KEY_TOKEN, user.getToken())
            .putInt(KEY_USER_TYPE, user.getUser_type())
            .putLong(KEY_VIP_EXPIRES_TIME, user.getVip_expires_time())
            .putInt(KEY_NOREAD, user.getNoread())
            .putString(KEY_NICKNAME, user.getNickname())
            .putString(KEY_MOBILE, user.getMobile())
            .putString(KEY_VIP_ICON, user.getVip_icon())
            .putString(KEY_VIP_BANNER, user.getVip_banner())
            .putInt(KEY_LEVEL, user.getLevel())
            .putString(KEY_AVATAR, user.getAvatar())
            .putLong(KEY_UID, user.getUid())
            .apply()
    }

    /**
     * Reads the refreshTokenTime key and defaults to -1.
     */
    @Synchronized
    override fun getStoredUserId(): Long = preferences.getLong(KEY_REFRESHTOKEN_TIME, -1L)

    @Synchronized
    override fun getUserId(): Long = preferences.getLong(KEY_USER_ID, 0)

    /**
     * Not synchronized, unlike getUserId; any non-zero id, including -1, counts as logged in.
     */
    override fun isLogin(): Boolean = preferences.getLong(KEY_USER_ID, 0) != 0L

    companion object {

        private const val KEY_REFRESHTOKEN_TIME = "refreshTokenTime"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_TYPE = "user_type"
        private const val KEY_VIP_EXPIRES_TIME = "vip_expires_time"
        private const val KEY_NOREAD = "noread"
        private const val KEY_NICKNAME = "nickname"
        private const val KEY_MOBILE = "mobile"
        private const val KEY_VIP_ICON = "vip_icon"
        private const val KEY_VIP_BANNER = "vip_banner"
        private const val KEY_LEVEL = "level"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_UID = "uid"
        private const val KEY_ENV = "env"
    }
}
