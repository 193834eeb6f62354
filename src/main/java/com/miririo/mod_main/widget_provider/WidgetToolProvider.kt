/*
 * Builds a shortcut widget with four tap targets and no fetched data. The background opens
 * MainActivity, and the statistics label opens MainActivity with tabIndex 1. The float label opens
 * AutoBillConfigActivity, and the add icon opens BillEditActivity. onUpdate rebuilds the whole
 * layout for every id it is given, so each instance carries its own PendingIntents.
 */
package com.miririo.mod_main.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.miririo.mod_main.R
import com.miririo.mod_main.module.auto_bill.AutoBillConfigActivity
import com.miririo.mod_main.module.bill.edit.BillEditActivity
import com.miririo.mod_main.module.main.MainActivity

class WidgetToolProvider : AppWidgetProvider() {

    companion object {
        const val ACTION_REFRESH_TOOL = "com.norteria.recordbill.ACTION_REFRESH_TOOL"

        /**
         * The data argument is not read; every call produces the same layout except for the
         * request codes derived from appWidgetId.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, data: String) {
            val views = RemoteViews(context.packageName, R.layout.widget_tool)

            // widgetRoot -> 首页
            val intentToStatistics = Intent(context, MainActivity::class.java).apply {
                putExtra("from_widget_tool", true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Request codes are offset per target: root uses appWidgetId, float +1, add +2 and
            // statistics +3. For example, widget 7 gets 7, 8, 9 and 10.
            val pendingStat = PendingIntent.getActivity(
                context, appWidgetId, intentToStatistics,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widgetRoot, pendingStat)

            // tv_statistics -> 统计
            val intentMediumStat = Intent(context, MainActivity::class.java).apply {
                putExtra("from_widget_tool", true)
                putExtra("tabIndex", 1)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = "${context.packageName}.WIDGET_TOOL_STATISTICS"
            }
            // All four intents share the same request-code base and differ only by offset.
            // MainActivity intents for the root and the statistics button would match except for
            // their extras, which PendingIntent matching ignores. A separate action keeps
            // FLAG_UPDATE_CURRENT from overwriting one with the other, even across widgets.
            val pendingMediumStat = PendingIntent.getActivity(
                context, appWidgetId + 3, intentMediumStat,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.tv_statistics, pendingMediumStat)

            // tv_float -> 悬浮窗
            val intentMediumFloat = Intent(context, AutoBillConfigActivity::class.java).apply {
                // The float and statistics targets both carry tabIndex 1 but start different
                // activities, so their PendingIntents stay distinct.
                putExtra("from_widget_tool", true)
                putExtra("tabIndex", 1)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val pendingMediumFloat = PendingIntent.getActivity(
                context, appWidgetId + 1, intentMediumFloat,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.tv_float, pendingMediumFloat)

            // iv_add -> 添加
            val intentMediumAdd = Intent(context, BillEditActivity::class.java).apply {
                putExtra("from_widget_tool", true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val pendingMediumAdd = PendingIntent.getActivity(
                context, appWidgetId + 2, intentMediumAdd,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.iv_add, pendingMediumAdd)

            // The click bindings set above take effect only once the RemoteViews are handed to the
            // manager here.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Each listed instance is rebuilt in full from nothing but its id, so repeated updates give
     * the same result.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(context, appWidgetManager, appWidgetId, "")
        }
    }

}
