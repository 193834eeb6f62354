/*
 * Declares how the current user is held: set, fetch by id, save and clear it, and query the user
 * id and login state.
 */
package app.user.component

import com.miririo.lib_repository.po.UserPO

interface UserManager {
    fun clear()
    fun setUser(data: UserPO)
    fun getUser(userId: Long): UserPO
    fun saveUser(user: UserPO)
    fun setUserId(uid: Long)

    /**
     * 读取本地存储的 user_id
     */
    fun getStoredUserId(): Long

    fun getLoginState(): Int
    /**
     * 获取当前用户 ID
     */
    fun getUserId(): Long

    fun isLogin(): Boolean
}
