package cache

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/**
 * What the home card and the home-screen widgets show of the saving target and today's bills.
 */
object TargetCache {

    /**
     * After a bill is saved, the app's widgets (today's bills, the target) reload what they show.
     */
    fun onBillSaved(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        manager.installedProviders.filter { it.provider.packageName == context.packageName }.forEach {
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(it.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(it.provider))
            )
        }
    }
}
