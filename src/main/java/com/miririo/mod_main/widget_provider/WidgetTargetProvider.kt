/*
 * Shows a saving plan's progress in a home-screen widget. Every update path first paints a
 * placeholder with buildViews(null), then Loader fetches the user's current plan on a shared
 * main-thread coroutine scope. Loader turns the response into a SavingPlan and repaints the widget
 * with it. buildViews picks which overlay image covers the widget from the user's level and
 * whether data arrived, attaches the tap target, and fills in the amounts. For the system update
 * broadcast, goAsync keeps the receiver alive until every widget's load reports back through its
 * onFinish callback.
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

import com.miririo.mod_main.R
import com.miririo.mod_main.bean.TargetRemoteBean
import com.miririo.mod_main.module.main.MainActivity

import app.bill4.SavingPlan
import app.format.daysBetween
import app.format.formatCents
import app.format.parseCents
import app.user.session.UserSessionManager
import api.ApiClient
import http.user.UserRequestParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WidgetTargetProvider : AppWidgetProvider() {

    companion object {
        /**
         * A broadcast with this action and EXTRA_APPWIDGET_ID reloads just that widget.
         */
        const val ACTION_REFRESH_TARGET = "com.norteria.recordbill.ACTION_REFRESH_TARGET"

        object Loader {
            private val apiServiceHolder by lazy { ApiClient.getInstance() }
            /**
             * The SupervisorJob means a failed load does not cancel the scope or the loads of
             * other widgets. The scope is never cancelled here, so it lasts as long as the
             * process.
             */
            private val supervisorJob = SupervisorJob()
            /**
             * Dispatchers.Main runs updateAppWidget and every onFinish callback on the main
             * thread, which the countdown in onReceive depends on.
             */
            private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

            private fun getApiService() = apiServiceHolder

            /**
             * A null bean yields a default SavingPlan, never null. add_time is in seconds, so it
             * is multiplied by 1000 to get milliseconds.
             */
            private fun toTarget(it: TargetRemoteBean?): SavingPlan {
                val target = SavingPlan()
                if (it == null) return target
                val currentDay = (it.add_time * 1000L).daysBetween(System.currentTimeMillis())
                target.id = it.id
                target.targetDay = "(${currentDay + 1}/${it.days})"                     // 第一天从1开始
                target.targetMoney = it.plan_money.formatCents(false)
                target.currentMoney = it.save_money.formatCents(false)
                target.createTime = it.add_time * 1000
                val loss = (it.plan_money - it.save_money)
                // Per-day amount is the remaining cents divided by the day count, using integer
                // division. For example, plan 10000, saved 4000 and 30 days gives 200. A zero day
                // count gives 0 and avoids dividing by zero.
                target.perDayMoney = (if (it.days > 0) loss / it.days else 0).formatCents(false)
                target.isDone = loss <= 0
                return target
            }

            /**
             * A logged-out user gets the placeholder at once, onFinish runs synchronously, and no
             * request is made.
             */
            fun loadCurrentTargetAndUpdate(
                context: Context,
                appWidgetManager: AppWidgetManager,
                appWidgetId: Int,
                onFinish: (() -> Unit)? = null
            ) {
                if (UserSessionManager.isLoggedIn().not()) {
                    appWidgetManager.updateAppWidget(appWidgetId, buildViews(context, appWidgetId, null))
                    onFinish?.invoke()
                    return
                }
                scope.launch {
                    try {
                        val params = UserRequestParams.addUserParams(hashMapOf<String, Any?>())
                        val resp = getApiService().getTargetDate(params)
                        // toTarget never returns null, so a response without a target still
                        // renders in the loaded branch of buildViews, using a default plan.
                        val target = toTarget(resp.data.target)
                        val views = buildViews(context, appWidgetId, target)
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val views = buildViews(context, appWidgetId, null)
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    } finally {
                        // onFinish runs on success and on failure, so the goAsync countdown always
                        // reaches zero.
                        onFinish?.invoke()
                    }
                }
            }
        }

        /**
         * A non-positive current or target amount shows the first image. Otherwise the saved ratio
         * picks the image, for example 8000 of 10000 is 0.8, which gives qiandai_4.
         */
        fun progressDrawable(target: Long, current: Long): Int {
            return when {
                current <= 0 -> R.drawable.home_target_qiandai_1
                target <= 0 -> R.drawable.home_target_qiandai_1
                else -> {
                    val pct = current.toDouble() / target.toDouble()
                    when {
                        pct >= 1.0 -> R.drawable.home_target_qiandai_done
                        pct >= 0.75 -> R.drawable.home_target_qiandai_4
                        pct >= 0.5 -> R.drawable.home_target_qiandai_3
                        else -> R.drawable.home_target_qiandai_2
                    }
                }
            }
        }

        /**
         * Level 5 counts as VIP. Non-VIP users always see iv_vip, even when data is loaded. VIP
         * users see iv_no_target only when date is null, and neither overlay when data is present.
         */
        private fun buildViews(context: Context, appWidgetId: Int, date: SavingPlan?): RemoteViews {
            val views = RemoteViews(context.packageName, R.layout.widget_target)
            val isVip = UserSessionManager.getCurrentUser().level == 5
            val loaded = date != null
            if (!isVip) {
                views.setViewVisibility(R.id.iv_vip, View.VISIBLE)
                views.setViewVisibility(R.id.iv_no_target, View.GONE)
            } else {
                if (!loaded) {
                    views.setViewVisibility(R.id.iv_vip, View.GONE)
                    views.setViewVisibility(R.id.iv_no_target, View.VISIBLE)
                } else {
                    views.setViewVisibility(R.id.iv_vip, View.GONE)
                    views.setViewVisibility(R.id.iv_no_target, View.GONE)
                }
            }
            val launch = Intent(context, MainActivity::class.java).apply {
                putExtra("from_widget_target", true)
            }
            // Using appWidgetId as the request code gives each widget its own PendingIntent.
            // FLAG_UPDATE_CURRENT then refreshes that intent's extras.
            val pending = PendingIntent.getActivity(
                context,
                appWidgetId,
                launch,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The overlays get the same tap action, so tapping them still opens the app.
            views.setOnClickPendingIntent(R.id.widgetRoot, pending)
            views.setOnClickPendingIntent(R.id.iv_vip, pending)
            views.setOnClickPendingIntent(R.id.iv_no_target, pending)

            if (date != null) {
                val currentDay = date.targetDay
                // The formatted strings are parsed back to cents. This relies on parseCents
                // accepting what formatCents(false) produced.
                val targetAmount = date.targetMoney.parseCents()
                val currentAmount = date.currentMoney.parseCents()
                // Over-saving would make the difference negative, so it is clamped to 0.
                val needAmount = (targetAmount - currentAmount).let { if (it < 0) 0L else it }
                // Percentage in whole numbers, for example 4000 of 10000 gives 40. Over-saving is
                // capped at 100, and a non-positive target gives 0.
                val progress = if (targetAmount > 0) ((currentAmount * 100.0) / targetAmount).toInt()
                    .coerceIn(0, 100) else 0

                views.setTextViewText(R.id.tv_day, currentDay)
                views.setTextViewText(
                    R.id.tv_target_money,
                    targetAmount.formatCents()
                )
                views.setTextViewText(
                    R.id.tv_need_money,
                    needAmount.formatCents()
                )

                // At 100 percent the completion message replaces the saved-amount line.
                if (progress >= 100) {
                    views.setTextViewText(R.id.tv_target_per_money, "恭喜已经存满啦~")
                } else {
                    views.setTextViewText(
                        R.id.tv_target_per_money,
                        "已存：" + currentAmount.formatCents()
                    )
                }
                views.setProgressBar(R.id.pb_target, 100, progress, false)

                val drawable = progressDrawable(targetAmount, currentAmount)
                views.setImageViewResource(R.id.iv_qiandai, drawable)
            }
            return views
        }

        /**
         * The given date is shown only until the network load that always follows replaces it.
         */
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            date: SavingPlan?
        ) {
            val views = buildViews(context, appWidgetId, date)
            appWidgetManager.updateAppWidget(appWidgetId, views)
            Loader.loadCurrentTargetAndUpdate(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each widget starts from the placeholder and then loads its own data.
        for (id in appWidgetIds) {
            updateWidget(context, appWidgetManager, id, null)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class routes standard widget broadcasts to callbacks such as onUpdate before
        // the custom handling below.
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_REFRESH_TARGET -> {
                val manager = AppWidgetManager.getInstance(context)
                // -1 marks a missing extra, so no reload is attempted.
                val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (id != -1) {
                    Loader.loadCurrentTargetAndUpdate(context, manager, id)
                }
            }

            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                // goAsync keeps the broadcast alive after onReceive returns, until finish is
                // called.
                val pending = goAsync()
                val manager = AppWidgetManager.getInstance(context)
                // With no ids in the intent, every widget of this provider is updated.
                val ids =
                    intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                        ?: manager.getAppWidgetIds(
                            ComponentName(
                                context,
                                WidgetTargetProvider::class.java
                            )
                        )
                for (id in ids) {
                    val views = buildViews(context, id, null)
                    manager.updateAppWidget(id, views)
                }
                // The async broadcast is finished once every widget has been loaded.
                var remain = ids.size
                if (remain == 0) pending.finish() else {
                    for (id in ids) {
                        Loader.loadCurrentTargetAndUpdate(context, manager, id) {
                            remain--
                            if (remain == 0) pending.finish()
                        }
                    }
                }
            }
        }
    }
}
