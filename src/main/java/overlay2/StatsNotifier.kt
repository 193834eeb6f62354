/*
 * Posts and cancels a single ongoing notification under a fixed id, so each show replaces the one
 * before. showStatsNotification makes sure the channel exists on Android 8.0 and later and uses
 * both strings of the pair as the title. It points two activity intents at the same class. Tapping
 * the body sends ACTION_TYPE_OPEN under EXTRA_ACTION_TYPE, and the record button sends
 * ACTION_TYPE_RECORD. Helper methods look up a string resource by name and turn fen amounts into
 * yuan text.
 */
package overlay2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import app.bill4.StringPair
import com.miririo.mod_main.R
import java.math.BigDecimal

object StatsNotifier {

    // 常量定义
    private const val NOTIFICATION_ID = 1001
    private const val CHANNEL_ID = "accounting_stats_channel"
    private const val CHANNEL_NAME = "记账统计"

    /**
     * 取消通知
     */
    fun cancelNotification(context: Context) {
        // This cancels only the notification posted with NOTIFICATION_ID by showStatsNotification.
        val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationService.cancel(NOTIFICATION_ID)
    }

    // 动态获取字符串资源的辅助方法
    fun getStringByName(context: Context, name: String): String {
        // 获取 R.string 中名称为 name 的资源 ID
        val resourceId = context.resources.getIdentifier(name, "string", context.packageName)
        // getIdentifier returns 0 when no string resource has that name, so the fallback text is
        // returned instead of throwing.
        return if (resourceId != 0) {
            context.getString(resourceId)
        } else {
            // 如果找不到资源，返回一个默认值
            "String not found"
        }
    }

    /**
     * 显示统计通知
     */
    fun <T : FragmentActivity> showStatsNotification(
        context: Context,
        data: StringPair,
        clazz: Class<out T>
    ) {
        val notificationService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // 对于 Android 8.0 及以上版本，需要创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every show. Creating a channel whose id already exists does not reset the
            // importance the user chose for it.
            val channel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "显示统计数据"
            }
            notificationService.createNotificationChannel(channel)
        }

        // 创建打开目标页面的Intent
        val overlayIntent = Intent(context, clazz).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // 创建"记一笔"的PendingIntent
        val recordIntent = PendingIntent.getActivity(
            context,
            ActionTypes.ACTION_TYPE_RECORD,
            Intent(context, clazz).putExtra(
                ActionTypes.EXTRA_ACTION_TYPE,
                ActionTypes.ACTION_TYPE_RECORD
            ),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 构建通知
        val style = NotificationCompat.InboxStyle()

        // Request codes 0 and 1 keep the open and record PendingIntents apart, because their
        // intents differ only in extras, which PendingIntent matching ignores. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing one. The later PRIORITY_HIGH call replaces
        // PRIORITY_DEFAULT. setOngoing stops the user from swiping the notification away.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(data.first + "," + data.second)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, clazz).putExtra(
                        ActionTypes.EXTRA_ACTION_TYPE,
                        ActionTypes.ACTION_TYPE_OPEN
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            )
            .addAction(
                NotificationCompat.Action.Builder(
                    android.R.drawable.ic_menu_edit,
                    "记一笔",
                    recordIntent
                ).build()
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH).setOngoing(true)

        val notification = builder.build()
        // Posting under the same id updates any notification already shown instead of adding a
        // second one.
        notificationService.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Divides exactly by 100. For example, 1234 gives 12.34, 5 gives 0.05 and 1200 gives 12.
     * toPlainString keeps the result out of exponent form.
     */
    fun formatCentsAsYuan(fen: Int): String {
        // 使用BigDecimal处理精确转换
        return BigDecimal(fen).divide(BigDecimal(100)).toPlainString()
    }
}
