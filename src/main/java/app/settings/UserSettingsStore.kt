package app.settings

import com.miririo.lib_repository.po.UserSettingsPO

/**
 * 用户配置和身份存储接口
 */
interface UserSettingsStore {

    /**
     * 获取当前账本ID
     * @return 账本ID
     */
    fun getCurrentBookId(): Long

    /**
     * 设置当前账本ID
     * @param bookId 账本ID
     */
    fun setCurrentBookId(bookId: Long)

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
