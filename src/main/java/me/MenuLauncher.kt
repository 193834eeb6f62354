package me

import api.ApiClient
import app.bill4.StringPair
import app.user.session.UserSessionManager
import http.user.UserRequestParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import overlay2.StatsNotifier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Data for the app's menu entries outside its screens (the stats notification, the auto-bill mark on Home). */
object MenuLauncher {

    /**
     * Today's bills of the current book from the server, summed into the two texts the stats
     * notification shows, one a slot as the notification settings choose: 1 today's income,
     * 2 today's expense, 0 nothing. A failed request leaves the notification as it is.
     */
    fun fetchStats(onStats: (StringPair) -> Unit) {
        MainScope().launch {
            try {
                val result = ApiClient.getInstance().getDayBillList(
                    UserRequestParams.addUserParams(hashMapOf<String, Any>(
                        "bill_date" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()),
                        "ledger_id" to UserSessionManager.getUserPreferences().getCurrentBookId(),
                        "lastid" to "0",
                        "limit" to 1000
                    ))
                )
                if (!result.isSuccess()) return@launch
                val bills = result.data.items
                fun slot(type: Int) = when (type) {
                    1 -> "今日收入" + StatsNotifier.formatCentsAsYuan(bills.filter { it.type == 1 }.sumOf { it.money }.toInt())
                    2 -> "今日支出" + StatsNotifier.formatCentsAsYuan(bills.filter { it.type == 2 }.sumOf { it.money }.toInt())
                    else -> ""
                }
                val settings = UserSessionManager.getUserSettings()
                onStats(StringPair().apply {
                    first = slot(settings.getNotificationData1Type())
                    second = slot(settings.getNotificationData2Type())
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * How many payment apps have automatic bookkeeping switched on (the WeChat 1 and Alipay 2
     * switches of the auto-bill settings). It is read on the device, so guests get it too.
     */
    fun queryAutoBillCount(onCount: (Int) -> Unit) {
        val settings = UserSessionManager.getUserSettings()
        onCount(listOf(1, 2).count { settings.isTypeEnabled(it) })
    }
}
