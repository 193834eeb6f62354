package jobs

import kotlinx.coroutines.Job

/**
 * The running coroutine of each key, so that a task with a fixed key runs at most once at a time.
 */
class CombineJobs {

    private val jobs = HashMap<String, Job>()

    @Synchronized
    fun canLaunch(key: String): Boolean = jobs[key]?.isActive != true

    @Synchronized
    fun add(key: String, job: Job) {
        jobs[key] = job
    }

    @Synchronized
    fun remove(key: String) {
        jobs.remove(key)
    }
}
