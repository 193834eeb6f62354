package cache

import android.content.Context
import app.bill4.SavingPlan
import com.google.gson.Gson

/**
 * Keeps the current saving target as the app last loaded it, for the screens that show it
 * before the server answers; null clears it.
 */
object TargetCache {

    private const val PREFS_NAME = "target_cache"
    private const val KEY_TARGET = "target"

    fun save(context: Context, target: SavingPlan?) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_TARGET, target?.let { Gson().toJson(it) })
            .apply()
    }
}
