/*
 * Shows today's spending for the current ledger on a home-screen widget. Each render path first
 * draws the amount text, using "--" when there is no value yet, and sets up taps that open
 * MainActivity. WidgetPayLoader then fetches today's bills in a coroutine and redraws the widget
 * with the summed total. The system update broadcast, time, date and time zone changes, and
 * ACTION_REFRESH all feed into that loader. For the update broadcast, goAsync keeps the receiver
 * alive until every per-widget load has reported back.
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
import api.ApiClient
import app.format.formatCents
import app.user.session.UserSessionManager
import bean.BaseListBean
import com.miririo.mod_base.http.BaseResult
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.HomeBillListBean
import com.miririo.mod_main.module.main.MainActivity
import http.user.UserRequestParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WidgetPayProvider : AppWidgetProvider() {
    companion object {
        const val ACTION_REFRESH = "com.norteria.recordbill.ACTION_REFRESH"

        private fun buildViews(context: Context, appWidgetId: Int, moneyStr: String): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_pay)
            views.setTextViewText(R.id.tv_pay_money, moneyStr)
            // 统一的点击意图：打开主页
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Marker to distinguish source if needed
            intent.putExtra("from_widget_pay", true)
            // Using the widget id as the request code gives each widget its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces the extras on a PendingIntent that already exists.
            val pi = PendingIntent.getActivity(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.widgetRoot, pi)
            // 仅非 VIP 显示 VIP 标识
            val isVip = UserSessionManager.getCurrentUser().level == 5
            views.setViewVisibility(R.id.iv_vip, if (isVip) View.GONE else View.VISIBLE)
            views.setOnClickPendingIntent(R.id.iv_vip, pi)
            return views
        }

        // 今日日期字符串 yyyy-MM-dd
        private fun formatToday(): String {
            // A new formatter is created on each call because SimpleDateFormat is not thread-safe;
            // Locale.US keeps ASCII digits, while the date still follows the device time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return sdf.format(Date())
        }

        // 供外部调用刷新单个小部件的公开方法
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            data: String
        ) {
            // An empty value becomes "--", so callers that pass "" get a placeholder until the
            // load below redraws the widget.
            val views = buildViews(context, appWidgetId, data.ifEmpty { "--" })
            appWidgetManager.updateAppWidget(appWidgetId, views)
            // 异步刷新真实支出数据
            WidgetPayLoader.loadTodayPayAndUpdate(context, appWidgetManager, appWidgetId)
        }

        object WidgetPayLoader {
            /**
             * The SupervisorJob lets one failed widget load finish on its own without cancelling
             * loads for other widgets sharing this scope.
             */
            private val supervisorJob = SupervisorJob()
            private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
            /**
             * The API client is fetched on the first load, not when the object is created.
             */
            private val apiService by lazy { ApiClient.getInstance() }
            fun loadTodayPayAndUpdate(
                context: Context,
                appWidgetManager: AppWidgetManager,
                appWidgetId: Int,
                onFinish: (() -> Unit)? = null
            ) {

                scope.launch {
                    try {
                        val today = formatToday()
                        val ledgerId = UserSessionManager.getUserPreferences().getCurrentBookId()
                        // 请求接口：只取今日列表
                        val base: BaseResult<BaseListBean<HomeBillListBean>> =
                            apiService.getDayBillList(
                                UserRequestParams.addUserParams(
                                    hashMapOf<String, Any>(
                                        "bill_date" to today,
                                        "ledger_id" to ledgerId,
                                        "lastid" to "0",
                                        "limit" to 100
                                    )
                                )
                            )
                        // On a failed result the widget keeps whatever was drawn before, often
                        // "--".
                        if (base.isSuccess()) {
                            val list: List<HomeBillListBean> = base.data.items
                            var sumPay = 0L
                            // Only bills of type 2 count, and only within the 100-item limit; for
                            // example, type 2 bills of 1250 and 300 plus a type 1 bill of 5000
                            // give sumPay 1550.
                            list.forEach { if (it.type == 2) sumPay += it.money }
                            val formatted = sumPay.formatCents(false)
                            val views = buildViews(context, appWidgetId, formatted)
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                        }
                    } catch (e: Exception) {
                        // Errors are only printed, so a network failure leaves the placeholder
                        // showing.
                        e.printStackTrace();
                    } finally {
                        // This runs on success, failure and exception alike, so the goAsync
                        // countdown in onReceive always reaches zero.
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
        appWidgetIds.forEach { updateWidget(context, appWidgetManager, it, "") }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class must run first so standard widget broadcasts still reach onUpdate and the
        // other callbacks.
        super.onReceive(context, intent)
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                val pendingResult = goAsync()
                val mgr = AppWidgetManager.getInstance(context)
                // If the broadcast names no ids, every instance of this provider is refreshed.
                val ids = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    ?: mgr.getAppWidgetIds(ComponentName(context, WidgetPayProvider::class.java))
                // 立即渲染占位
                ids.forEach { id ->
                    mgr.updateAppWidget(id, buildViews(context, id, "--"))
                }
                // Each load's callback runs on the main dispatcher, so this counter is only
                // changed on one thread; with 3 ids, finish() runs after the third callback.
                var remaining = ids.size
                if (remaining == 0) {
                    // With no widgets there is nothing to wait for, so the broadcast is released
                    // at once.
                    pendingResult.finish();
                } else {
                    ids.forEach { id ->
                        WidgetPayLoader.loadTodayPayAndUpdate(context, mgr, id) {
                            if (--remaining == 0) pendingResult.finish()
                        }
                    }
                }
            }

            // These actions can change which day counts as today, so every instance reloads; no
            // placeholder or goAsync is used here.
            Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED -> {
                // 时间/日期/时区变化，更新所有实例
                val mgr = AppWidgetManager.getInstance(context)
                val ids = mgr.getAppWidgetIds(ComponentName(context, WidgetPayProvider::class.java))
                ids.forEach { id ->
                    WidgetPayLoader.loadTodayPayAndUpdate(context, mgr, id)
                }
            }

            ACTION_REFRESH -> {
                // 更新单个小部件
                val mgr = AppWidgetManager.getInstance(context)
                // A value of -1 means the extra was missing, and the refresh is skipped.
                val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (id != -1) WidgetPayLoader.loadTodayPayAndUpdate(context, mgr, id)
            }
        }
    }
}
