package app.settings

/**
 * 应用配置存储接口
 */
interface AppSettings {
    /**
     * 是否开启推荐
     */
    var isRecommendEnabled: Boolean

    /**
     * 当前应用类型
     */
    var currentType: Int

    /**
     * 类型是否启用
     */
    fun isTypeEnabled(type: Int): Boolean
    /**
     * Setter paired with isTypeEnabled for the same type key.
     */
    fun setTypeEnabled(type: Int, enabled: Boolean)

    /**
     * 是否个性化推荐
     */
    val isPersonalized: Boolean

    /**
     * 是否自动更新
     */
    val isAutoUpdate: Boolean

    /**
     * 是否开启通知
     */
    var isNotificationEnabled: Boolean

    /**
     * 是否开启 通知免打扰
     */
    var isMuted: Boolean

    /**
     * 是否开启深色模式
     */
    var isDarkModeOn: Boolean

    /**
     * 字体大小
     */
    var fontSize: Int

    /**
     * 黑名单
     */
    fun isUserBlocked(userId: Long): Boolean
    /**
     * Setter paired with isUserBlocked for the same userId; passing false is the way to unblock.
     */
    fun setUserBlocked(userId: Long, blocked: Boolean)

    /**
     * AndroidId
     */
    var androidId: String

    /**
     * OAID
     */
    var oaid: String

    /**
     * 重置所有配置
     */
    fun reset()

    /**
     * 设置主题模式
     */
    fun setThemeMode(mode: Int)

    /**
     * 最后一次更新设置的时间
     */
    var lastSyncTime: Long
    fun getDefaultType(): Int
    fun saveSettings()
}
