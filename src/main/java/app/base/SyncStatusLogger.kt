/*
 * Reads the current login state, then the current user's id, then that user's synced flag, each
 * read guarded so that a thrown exception falls back to false or -1. Each step depends on the one
 * before, so a logged-out user gets id -1 and synced false with no further session calls.
 * resetSyncFlag separately clears the synced flag for a given user id and swallows any exception.
 */
package app.base

import android.content.Context
import app.user.session.UserSessionManager

/**
 * @Package app.base
 * @Description 同步状态调试工具类，用于调试同步状态
 */
object SyncStatusLogger {
    const val TAG = "SyncServiceDebug"
    
    /**
     * 生成当前同步状态的调试信息
     */
    fun logSyncStatus(context: Context) {
        // 获取当前登录状态
        val isLoggedIn = try {
            UserSessionManager.isLoggedIn()
        } catch (e: Exception) {
            "获取登录状态失败: " + e.message
            false
        }
        "用户是否登录: " + isLoggedIn
        
        // 获取当前用户ID
        val userId = if (isLoggedIn) {
            // Only reached when logged in; a failure here gives -1, which also skips the sync-flag
            // read below.
            try {
                UserSessionManager.getCurrentUser().user_id
            } catch (e: Exception) {
                "获取用户ID失败: " + e.message
                -1L
            }
        } else -1L
        "用户ID: " + userId
        
        // 获取同步状态
        val hasSynced = if (userId > 0) {
            // Ids of 0 or below, including the -1 fallback, skip this read and count as not
            // synced.
            try {
                UserSessionManager.getUserSettings().isDataSynced(userId)
            } catch (e: Exception) {
                "获取同步标记失败: " + e.message
                false
            }
        } else false
        "本地数据是否已同步: " + hasSynced
    }
    
    /**
     * 重置用户的同步标记
     */
    fun resetSyncFlag(userId: Long) {
        try {
            UserSessionManager.getUserSettings().markDataSynced(userId, false)
            "已重置用户 $userId 的同步标记"
        } catch (e: Exception) {
            "重置同步标记失败: " + e.message
        }
    }
}
