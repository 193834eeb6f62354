/*
 * Shows a floating window while the home screen is in the foreground and hides it while another
 * app is. onCreate registers for events, shows the window, sets running and starts a thread that
 * loops once per second. If usage stats are available, each pass reads recent foreground events
 * and posts a show or hide to the main thread. Otherwise each pass posts a plain show. onDestroy
 * stops the loop, drops pending posts, hides the window and unregisters.
 */
package com.miririo.mod_main.service

import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import event.EventBus as EventBusHelper
import ralvonix.FloatWindowManager
import event.ResourceChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DesktopService : Service() {
    companion object {
        const val notificationChannelId = "MyServiceChannel"
        /**
         * These flags live in the companion object, so the process shares them. Code outside this
         * class sets them through the setters.
         */
        private var started = false
        private var usageStatsAvailable = false

        fun isUsageStatsAvailable(): Boolean = usageStatsAvailable
        fun setUsageStatsAvailable(available: Boolean) {
            usageStatsAvailable = available
        }

        private fun notifyForegroundChange(isHome: Boolean, service: DesktopService) {
            if (isHome) {
                FloatWindowManager.getInstance(service).showFloat()
            } else {
                FloatWindowManager.getInstance(service).hideFloat()
            }
        }

        private fun monitorLoop(service: DesktopService) {
            while (service.running) {
                try {
                    if (usageStatsAvailable) {
                        service.checkForegroundApp()
                    } else {
                        // Window calls go to the main thread. The running check skips posts that
                        // only run after onDestroy.
                        service.mainHandler.post {

                            if (service.running) refreshService(service)
                        }
                    }

                    // The interrupt from onDestroy wakes this sleep and ends the loop. Other
                    // exceptions are printed, and polling carries on.
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun isStarted(): Boolean = started
        fun setStarted(started: Boolean) {
            this.started = started
        }

        private fun refreshService(service: DesktopService) {
            FloatWindowManager.getInstance(service).showFloat()
        }
    }

    private var running = false
    private var monitorThread: Thread? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This keeps the last foreground app seen across queries, so a pass with no new events posts
     * the same state again.
     */
    private var lastForegroundPackage: String? = null
    private var lastQueryTime: Long = 0
    /**
     * The home package is looked up once and cached. If the lookup returns null, it is tried again
     * on the next pass.
     */
    private var homePackage: String? = null


    override fun onCreate() {
        super.onCreate()

        EventBusHelper
            .takeIf { !it.isRegistered(this) }
            ?.register(this)

        FloatWindowManager.getInstance(this).showFloat()

        running = true
        startMonitor()
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        monitorThread?.interrupt()
        mainHandler.removeCallbacksAndMessages(null)
        FloatWindowManager.getInstance(this).hideFloat()
        EventBusHelper
            .takeIf { it.isRegistered(this@DesktopService) }
            ?.unregister(this@DesktopService)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ResourceChangedEvent) {
        // ThreadMode.MAIN delivers this on the main thread, where the window is refreshed.
        FloatWindowManager.getInstance(this).refreshIcon()
    }

    private fun checkForegroundApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return
        }

        val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val currentTime = System.currentTimeMillis()
        // First query looks back one hour
        val queryTime = if (lastQueryTime == 0L) currentTime - 1000 * 60 * 60 else lastQueryTime
        val events = usageStatsManager.queryEvents(queryTime, currentTime)

        // One Event object is reused, and getNextEvent fills it for each event.
        val event = UsageEvents.Event()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)

            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                val packageName = event.packageName

                // Foreground moves by com.android.systemui do not replace the recorded app.
                if (packageName != "com.android.systemui") {
                    lastForegroundPackage = packageName
                }
            }
        }

        lastQueryTime = currentTime
        lastForegroundPackage?.let {
            if (homePackage == null) {
                homePackage = getHomePackageName()
            }
            // If no home package resolved, isHome is false and the window is hidden.
            val isHome = (it == homePackage)

            mainHandler.post {
                if (running) notifyForegroundChange(isHome, this)
            }
        }
    }

    private fun getHomePackageName(): String? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolveInfo?.activityInfo?.packageName
    }

    private fun startMonitor() {
        monitorThread = Thread { monitorLoop(this) }
        monitorThread?.start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }
}
