/*
 * Keeps up to ten search keywords, most recent first, in private shared preferences as one JSON
 * array string. addKeyword reads the list through getHistory, moves the keyword to the front,
 * trims the tail and writes it back asynchronously with apply. clearHistory deletes the stored
 * entry.
 */
package app.search

import android.content.Context
import android.content.SharedPreferences

/**
 * 搜索历史管理类
 */
object SearchHistory {
    const val PREFS_NAME = "search_history"
    const val KEY_HISTORY_LIST = "history_list"
    const val MAX_HISTORY_SIZE = 10

    /**
     * 添加搜索关键词到历史记录
     */
    fun addKeyword(context: Context, keyword: String) {
        if (keyword.isBlank()) return

        val prefs = getPrefs(context)
        val history = getHistory(context).toMutableList()

        // 移除已存在的关键词（避免重复）
        history.remove(keyword)

        // 添加到列表开头
        history.add(0, keyword)

        // 限制历史记录数量
        if (history.size > MAX_HISTORY_SIZE) {
            // Example: with ten stored keywords, adding a new one gives eleven, so the oldest at
            // the end is dropped. Re-adding an existing keyword keeps the size, because it was
            // removed first.
            while (history.size > MAX_HISTORY_SIZE) {
                history.removeAt(history.size - 1)
            }
        }

        val historyJson = org.json.JSONArray(history)
        prefs.edit().putString(KEY_HISTORY_LIST, historyJson.toString()).apply()
    }

    /**
     * 获取搜索历史记录
     */
    fun getHistory(context: Context): List<String> {
        val prefs = getPrefs(context)
        // A missing value and an unparsable one both yield an empty list rather than an error.
        val historyJson = prefs.getString(KEY_HISTORY_LIST, null) ?: return emptyList()

        return try {
            val jsonArray = org.json.JSONArray(historyJson)
            val list = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.getString(i))
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 清空搜索历史
     */
    fun clearHistory(context: Context) {
        val prefs = getPrefs(context)
        prefs.edit().remove(KEY_HISTORY_LIST).apply()
    }

    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
