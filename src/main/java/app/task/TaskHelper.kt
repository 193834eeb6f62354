package app.task

import kotlinx.coroutines.Job

/**
 * Running coroutine tasks by key: a key whose task is still active cannot start again.
 */
class TaskHelper {
    private val tasks = HashMap<String, Job>()

    fun canStart(key: String): Boolean = tasks[key]?.isActive != true

    fun register(key: String, job: Job) {
        tasks[key] = job
    }

    fun unregister(key: String) {
        tasks.remove(key)
    }
}
