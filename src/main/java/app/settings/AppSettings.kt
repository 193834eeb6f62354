package app.settings

/**
 * 应用配置存储接口
 */
interface AppSettings {
    /**
     * 类型是否启用
     */
    fun isTypeEnabled(type: Int): Boolean
    /**
     * Setter paired with isTypeEnabled for the same type key.
     */
    fun setTypeEnabled(type: Int, enabled: Boolean)

    /**
     * 是否已同意隐私协议
     */
    fun isPrivacyAgreed(): Boolean
    fun setPrivacyAgreed(enabled: Boolean)

    /**
     * 是否开启键盘音效
     */
    fun setKeyboardSoundEnabled(enabled: Boolean)
    fun isKeyboardSoundEnabled(): Boolean

    /**
     * AndroidId
     */
    fun getAndroidId(): String
    fun setAndroidId(androidId: String)

    /**
     * OAID
     */
    fun getOaid(): String
    fun setOaid(oaid: String)

    /**
     * 最后一次更新设置的时间
     */
    fun getLastSyncTime(): Long
    fun setLastSyncTime(time: Long)
    fun getNotificationData2Type(): Int
    fun setNotificationData2Type(type: Int)

    fun getNotificationData1Type(): Int
    fun setNotificationData1Type(type: Int)
    /** True until the user logs in (and again after logging out). */
    fun isLoggedOut(): Boolean
    fun setLogoutFlag(enabled: Boolean)
    fun cleanAgreement()
    fun needShowAgreement(): Boolean
    fun isHideBackground(): Boolean
    fun setHideBackground(hidden: Boolean)
    fun isHideInRecent(): Boolean
    fun hideInRecent()
    fun getFreeNum(): Int
    fun setFreeNum(num: Int)

    /** Whether the local data of userId has been moved to the account. */
    fun isDataSynced(userId: Long): Boolean
    fun markDataSynced(userId: Long, synced: Boolean)
}
