/*
 * Keeps app-wide settings in the private "settings" SharedPreferences file, one key per setting,
 * and every setter writes asynchronously through apply. Getters fall back to a default when a key
 * is absent: keyboard sound on, 5 for getFreeNum, and logged out. The agreement prompt and the
 * hide-in-recent flag compare a stored formatted date with today's, so both reset when the date
 * changes. Per-type and per-user flags are stored under a fixed prefix followed by the numeric id.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import app.date.DateUtils
import app.settings.AppSettings
import app.user.component.SettingsStore

class SettingsStorage(val context: Context) : AppSettings, SettingsStore {

    /**
     * The preferences file is opened only on the first access to any setting.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    override fun setKeyboardSoundEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_KEYBOARD_SOUND, enabled).apply()
    }

    override fun isKeyboardSoundEnabled(): Boolean {
        return preferences.getBoolean(KEY_KEYBOARD_SOUND, true)
    }

    /**
     * The two defaults differ: data2 falls back to 2, while data1 falls back to 1.
     */
    override fun getNotificationData2Type(): Int {
        return preferences.getInt(KEY_NOTIFICATION_DATA2_TYPE, 2)
    }

    override fun getOaid(): String {
        return preferences.getString(KEY_OAID, "") ?: ""
    }

    override fun getNotificationData1Type(): Int {
        return preferences.getInt(KEY_NOTIFICATION_DATA1_TYPE, 1)
    }

    override fun getAndroidId(): String {
        return preferences.getString(KEY_ANDROID_ID, "") ?: ""
    }

    /**
     * Reports true until setLogoutFlag(false) has been stored.
     */
    override fun isLoggedOut(): Boolean {
        return preferences.getBoolean(KEY_IS_LOGOUT, true)
    }

    override fun setNotificationData1Type(type: Int) {
        preferences.edit().putInt(KEY_NOTIFICATION_DATA1_TYPE, type).apply()
    }

    override fun setAndroidId(androidId: String) {
        preferences.edit().putString(KEY_ANDROID_ID, androidId).apply()
    }

    /**
     * Stores today's date as yyyy-MM-dd, which makes needShowAgreement return false for the rest
     * of that day.
     */
    override fun cleanAgreement() {
        preferences.edit().putString(KEY_LOGIN_NOTIFY, DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")).apply()
    }

    /**
     * True when nothing is stored or the stored date differs from today, so a value written
     * yesterday shows the agreement again.
     */
    override fun needShowAgreement(): Boolean {
        return preferences.getString(KEY_LOGIN_NOTIFY, "").isNullOrEmpty() || preferences.getString(KEY_LOGIN_NOTIFY, "") != DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
    }

    override fun setNotificationData2Type(type: Int) {
        preferences.edit().putInt(KEY_NOTIFICATION_DATA2_TYPE, type).apply()
    }

    /**
     * The key is the prefix followed by the type number, so type 3 uses analysis_apps3;
     * isTypeEnabled treats a missing key as true.
     */
    override fun setTypeEnabled(type: Int, enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ANALYSIS_APPS + type, enabled).apply()
    }

    override fun isPrivacyAgreed(): Boolean {
        return preferences.getBoolean(KEY_AGREE_AGREEMENT, false)
    }

    override fun isHideBackground(): Boolean {
        return preferences.getBoolean(KEY_HIDE_BACKGROUND, false)
    }

    override fun getFreeNum(): Int {
        return preferences.getInt(KEY_FREE_NUM, 5)
    }

    override fun isTypeEnabled(type: Int): Boolean {
        return preferences.getBoolean(KEY_ANALYSIS_APPS + type, true)
    }

    /**
     * Compares today's date in DateUtils' default format with the value stored by hideInRecent,
     * which uses the same format, so the flag lapses when the date changes.
     */
    override fun isHideInRecent(): Boolean {
        return DateUtils.formatTime(System.currentTimeMillis()) == preferences.getString(KEY_TODAY_NO_AD, "")
    }

    override fun setOaid(oaid: String) {
        preferences.edit().putString(KEY_OAID, oaid).apply()
    }

    override fun hideInRecent() {
        preferences.edit().putString(KEY_TODAY_NO_AD, DateUtils.formatTime(System.currentTimeMillis())).apply()
    }

    override fun setHideBackground(hidden: Boolean) {
        preferences.edit().putBoolean(KEY_HIDE_BACKGROUND, hidden).apply()
    }

    override fun setLogoutFlag(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_IS_LOGOUT, enabled).apply()
    }

    /**
     * The last sync time is stored under the phone_userid key, and -1 is returned when nothing is
     * stored.
     */
    override fun getLastSyncTime(): Long {
        return preferences.getLong(KEY_PHONE_USER_ID, -1L)
    }

    override fun setPrivacyAgreed(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_AGREE_AGREEMENT, enabled).apply()
    }

    /**
     * Sync state is kept per user, so user 42 uses local_data_synced_42, and it defaults to false.
     */
    override fun isDataSynced(userId: Long): Boolean {
        return preferences.getBoolean(KEY_LOCAL_DATA_SYNCED_PREFIX + userId, false)
    }

    override fun setFreeNum(num: Int) {
        preferences.edit().putInt(KEY_FREE_NUM, num).apply()
    }

    override fun markDataSynced(userId: Long, synced: Boolean) {
        preferences.edit().putBoolean(KEY_LOCAL_DATA_SYNCED_PREFIX + userId, synced).apply()
    }

    override fun setLastSyncTime(time: Long) {
        preferences.edit().putLong(KEY_PHONE_USER_ID, time).apply()
    }

    /**
     * These names are the keys already on disk, so renaming one leaves values written under the
     * old name unread.
     */
    companion object {
        const val KEY_PHONE_USER_ID = "phone_userid"
        const val KEY_AGREE_AGREEMENT = "agree_agreement"
        const val KEY_ANALYSIS_APPS = "analysis_apps"
        const val KEY_FREE_NUM = "free_num"
        const val KEY_HIDE_BACKGROUND = "hide_background"
        const val KEY_NOTIFICATION_DATA1_TYPE = "notification_data1_type"
        const val KEY_NOTIFICATION_DATA2_TYPE = "notification_data2_type"
        const val KEY_IS_LOGOUT = "is_logout"
        const val KEY_OAID = "oaid"
        const val KEY_LOCAL_DATA_SYNCED_PREFIX = "local_data_synced_"
        const val KEY_TODAY_NO_AD = "today_no_ad"
        const val KEY_KEYBOARD_SOUND = "keyboard_sound"
        const val KEY_LOGIN_NOTIFY = "login_notify"
        const val KEY_ANDROID_ID = "android_id"

    }
}
