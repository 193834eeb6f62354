/*
 * Drives a home-screen widget that shows today's spending for the current ledger: a total and up
 * to four of the largest categories. Each refresh first pushes a placeholder layout from
 * createRemoteViews. Loader2 then fetches today's bills on a main-thread coroutine scope and
 * replaces the layout with real figures when the request succeeds. onUpdate, the custom refresh
 * action, clock and timezone broadcasts, and update broadcasts all lead to Loader2.refreshWidget.
 */
package com.miririo.mod_main.widget_provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import app.format.formatCents
import app.user.session.UserSessionManager
import api.ApiClient
import com.miririo.mod_main.R
import com.miririo.mod_main.module.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import http.user.UserRequestParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WidgetTodayExpenseProvider : AppWidgetProvider() {

    companion object {
        const val ACTION_REFRESH_TODAY_EXPENSE = "com.norteria.recordbill.ACTION_REFRESH_TODAY_EXPENSE"

        /**
         * 更新小部件
         */
        fun refreshWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, data: String) {
            val views = createRemoteViews(context, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            // 主动触发真实数据请求以刷新UI
            Loader2.refreshWidget(context, appWidgetManager, appWidgetId)
        }

        /**
         * Builds the loading state with the total shown as "--" and all four category rows hidden,
         * so a failed or unsuccessful fetch leaves this state on screen.
         */
        private fun createRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_today_expense)

            val openAppIntent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("from_widget_today_expense", true)
            }
            // Using the widget id as the request code gives each widget instance its own
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
            val openAppPendingIntent = PendingIntent.getActivity(
                context,
                appWidgetId,
                openAppIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widgetRoot, openAppPendingIntent)

            // 隐藏分类布局
            listOf(
                R.id.ll_category_1, R.id.ll_category_2, R.id.ll_category_3, R.id.ll_category_4
            ).forEach { id ->
                views.setViewVisibility(id, View.GONE)
            }

            views.setTextViewText(R.id.tv_total_money, "--")

            // VIP图标点击打开APP，用户等级为5时隐藏
            val isVip = UserSessionManager.getCurrentUser().level == 5
            views.setViewVisibility(R.id.iv_vip, if (isVip) View.GONE else View.VISIBLE)
            views.setOnClickPendingIntent(R.id.iv_vip, openAppPendingIntent)

            return views
        }

        /**
         * Locale.US keeps the digits ASCII whatever the device language. The date itself follows
         * the device's default timezone, which is why onReceive reloads on timezone changes.
         */
        private fun formatToday(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return sdf.format(Date())
        }

        /**
         * One scope is shared by all widget instances. The SupervisorJob keeps one failed refresh
         * from cancelling the others, and the Main dispatcher runs every onFinish callback on the
         * main thread.
         */
        private object Loader2 {
            private val apiServiceLazy = lazy { ApiClient.getInstance() }
            private val job = SupervisorJob()
            private val scope = CoroutineScope(Dispatchers.Main + job)
            fun refreshWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, onFinish: (() -> Unit)? = null) {
                scope.launch {
                    try {
                        val today = formatToday()
                        val ledgerId = UserSessionManager.getUserPreferences().getCurrentBookId()
                        // The request uses lastid "0" and limit 100 with no follow-up page, so
                        // only the bills in this single response are counted.
                        val params = hashMapOf<String, Any>(
                            "bill_date" to today,
                            "ledger_id" to ledgerId,
                            "lastid" to "0",
                            "limit" to 100
                        )
                        val reqParams = UserRequestParams.addUserParams(params)
                        val result = apiServiceLazy.value.getDayBillList(reqParams)
                        // On a non-success result nothing is pushed, and the widget keeps whatever
                        // it last showed.
                        if (result.isSuccess) {
                            val items = result.data.items
                            // 只统计支出
                            val catStatList = items.filter { it.type == 2 }
                            // Groups expenses by category name, with blank names under "其他", sums
                            // each group and orders them largest first. For example, food 1200,
                            // taxi 300 and food 500 give food 1700 then taxi 300, with a total of
                            // 2000.
                            val catStat = catStatList
                                .groupBy { it.cateName.ifEmpty { "其他" } }
                                .mapValues { it.value.sumOf { bill -> bill.money } }
                                .entries
                                .sortedByDescending { it.value }
                            // Amounts are summed as stored and shown through formatCents, so they
                            // are handled as cents throughout.
                            val totalMoney = catStatList.sumOf { it.money }
                            // 构建RemoteViews
                            val views = RemoteViews(context.packageName, R.layout.widget_today_expense)
                            val openAppIntent = Intent(context, MainActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                putExtra("from_widget_today_expense", true)
                            }
                            val openAppPendingIntent = PendingIntent.getActivity(
                                context,
                                appWidgetId,
                                openAppIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            views.setOnClickPendingIntent(R.id.widgetRoot, openAppPendingIntent)
                            views.setTextViewText(R.id.tv_total_money, totalMoney.formatCents(false))
                            val llIds = listOf(R.id.ll_category_1, R.id.ll_category_2, R.id.ll_category_3, R.id.ll_category_4)
                            val nameIds = listOf(R.id.tv_category_name_1, R.id.tv_category_name_2, R.id.tv_category_name_3, R.id.tv_category_name_4)
                            val moneyIds = listOf(R.id.tv_money_1, R.id.tv_money_2, R.id.tv_money_3, R.id.tv_money_4)
                            // Fills the four fixed slots in rank order. In the example above,
                            // slots 1 and 2 show food and taxi, and slots 3 and 4 are hidden.
                            // Categories past the fourth are not shown, though they still count in
                            // the total.
                            for (i in 0..3) {
                                if (i < catStat.size && totalMoney >= 0) {
                                    val (cate, money) = catStat[i]
                                    views.setViewVisibility(llIds[i], View.VISIBLE)
                                    views.setTextViewText(nameIds[i], cate)
                                    views.setTextViewText(moneyIds[i], money.formatCents(false))
                                } else {
                                    views.setViewVisibility(llIds[i], View.GONE)
                                }
                            }
                            // VIP图标
                            val isVip = UserSessionManager.getCurrentUser().level == 5
                            views.setViewVisibility(R.id.iv_vip, if (isVip) View.GONE else View.VISIBLE)
                            views.setOnClickPendingIntent(R.id.iv_vip, openAppPendingIntent)
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs on success, failure and exception alike, so a caller that counts
                        // completions gets exactly one call per launch.
                        onFinish?.invoke()
                    }
                }
            }
        }

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            refreshWidget(context, appWidgetManager, appWidgetId, "")
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_REFRESH_TODAY_EXPENSE -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // The custom refresh action must carry EXTRA_APPWIDGET_ID; without it the -1
                // default causes the broadcast to be ignored.
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (appWidgetId != -1) {
                    Loader2.refreshWidget(context, appWidgetManager, appWidgetId)
                }
            }
            // A clock, date or timezone change can change what formatToday returns, so every
            // placed instance of this widget is reloaded for the new day.
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_DATE_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED -> {
                val manager = AppWidgetManager.getInstance(context)
                val ids = manager.getAppWidgetIds(ComponentName(context, WidgetTodayExpenseProvider::class.java))
                for (appWidgetId in ids) {
                    Loader2.refreshWidget(context, manager, appWidgetId)
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                // goAsync keeps the broadcast alive after onReceive returns. finish is called
                // either at once for an empty id list or after the last Loader2 callback.
                val pendingResult = goAsync()
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Falls back to all placed instances when the broadcast lists no ids.
                val appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    ?: appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetTodayExpenseProvider::class.java))
                for (appWidgetId in appWidgetIds) {
                    val views = createRemoteViews(context, appWidgetId)
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
                // Only changed from main-thread callbacks, so a plain counter works here. With
                // three widgets, finish runs when the third callback brings done to 3.
                var done = 0
                if (appWidgetIds.isEmpty()) {
                    pendingResult.finish()
                    return
                }
                for (appWidgetId in appWidgetIds) {
                    Loader2.refreshWidget(context, appWidgetManager, appWidgetId) {
                        done++
                        if (done == appWidgetIds.size) pendingResult.finish()
                    }
                }
            }
        }
    }

}
