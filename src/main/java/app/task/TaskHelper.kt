package app.task

import kotlinx.coroutines.Job

/**
 * The coroutine tasks of a BaseHelper by key: a key whose task still runs cannot start again.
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
