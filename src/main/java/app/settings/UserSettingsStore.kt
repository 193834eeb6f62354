package app.settings

import com.miririo.lib_repository.po.UserSettingsPO

/**
 * 用户配置和身份存储接口
 */
interface UserSettingsStore {

    /**
     * 获取当前用户ID
     * @return 用户ID
     */
    fun getUserId(): Long

    /**
     * 设置当前用户ID
     * @param userId 用户ID
     */
    fun setUserId(userId: Long)

    /**
     * 获取用户配置
     * @return 用户配置
     */
    fun getSettings(): UserSettingsPO

    /**
     * 清除当前用户配置
     */
    fun clear()
}
