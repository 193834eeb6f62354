/*
 * Keeps a creation-ordered list of live activities: each activity is appended when created and
 * removed when destroyed, so the last entry is the newest activity still alive. Activities created
 * before this object is registered as lifecycle callbacks never appear in the list.
 */
package bootstrap

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

class ActivityStack : Application.ActivityLifecycleCallbacks {

    var list: LinkedList<Activity> = LinkedList<Activity>()

    fun getActivityList(): LinkedList<Activity> {
        return list
    }

    /**
     * Reads LinkedList.last, so it throws NoSuchElementException when no tracked activity exists.
     */
    val topActivity: Activity
        /**
         * get top activity in stack
         */
        get() = list.last

    /**
     * finish all activities
     */
    fun finishAll() {
        for (activity in list) {
            activity.finish()
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        list.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        list.remove(activity)
    }
}
