package cache

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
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

    /** Asks the home-screen target widgets to load the current target again. */
    fun refresh(context: Context) {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(
            ComponentName(context, "com.miririo.mod_main.widget_provider.WidgetTargetProvider")))
    }
}
