/*
 * Keeps a list of the app's live activities in creation order. The list is filled by lifecycle
 * callbacks, so register must be called with the Application before the lookups return anything.
 * The newest activity still alive is treated as the top. finishAll and recreateAll act on every
 * tracked activity.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityStack {

    /**
     * Shared by the callbacks and the public methods; holds the activities from created until
     * destroyed.
     */
    private val activityList: ArrayList<Activity> = ArrayList()
    /**
     * Throws when no activity is tracked, either because none is alive or because register was
     * never called.
     */
    fun requireTopActivity(): Activity = getTopActivity()?:throw IllegalStateException("activity is null")
    fun getTopActivity():Activity? = if (activityList.isEmpty()) null else activityList.last()

    private class LifecycleCallbacks : Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            // Added on creation, so the last entry is the most recently created activity still
            // alive, not always the one in the foreground.
            activityList.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityList.remove(activity)
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

    }

    fun register(app: Application){
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    /**
     * Removes each activity through the iterator right after finishing it, so the list is empty
     * without waiting for onActivityDestroyed.
     */
    fun finishAll() {
        val iterator = activityList.iterator()
        while (iterator.hasNext()){
            val activity = iterator.next()
            activity.finish()
            iterator.remove()
        }
    }

    /**
     * Unlike finishAll, this leaves the list as it is.
     */
    fun recreateAll() {
        val iterator = activityList.iterator()
        while (iterator.hasNext()){
            val activity = iterator.next()
            activity.recreate()
        }
    }

}
