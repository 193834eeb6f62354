package app.base

import app.category3.ApiService
import app.dao.BillRepository
import app.dao.CategoryDao
import app.dao.CategoryMatchRepository
import jobs.CombineJobs as TaskHelper
import com.miririo.mod_base.base.mvvm.ErrorHandler
import com.miririo.mod_base.base.mvvm.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * @description 协程任务的辅助基类
 */
open class BaseHelper {
    /**
     * SupervisorJob keeps one failing task from cancelling the other tasks in this scope.
     */
    private val job = SupervisorJob()
    /**
     * Action, finish and fail all start on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * 懒加载
     * 任务管理器
     */
    private val helper: TaskHelper by lazy {
        TaskHelper()
    }

    /**
     * 获取 Repository
     * @return BillRepository
     */
    val repository: BillRepository
        get() = ApiService.instance.billRepository


    val storage: CategoryMatchRepository
        get() = ApiService.instance.categoryMatchRepository

    /**
     * 获取数据库会话对象
     * @return CategoryDao
     */
    val session: CategoryDao
        get() = ApiService.instance.categoryDao

    /**
     * @description 发起一次协程任务
     * @param key 指定的任务ID
     * @param action 动作返回
     * @param finish 完成返回
     * @param fail 出错返回
     */
    fun launch(
        key: String =  UUID.randomUUID().toString(),
        action: suspend () -> Unit,
        finish: (suspend () -> Unit)? = null,
        fail: (suspend (ErrorResponse) -> Unit)? = null
    ) {
        // A key rejected by canLaunch drops the call entirely; the default key is a new UUID on
        // every call.
        if (!helper.canLaunch(key)) return
        val task = scope.launch {
            try {
                action.invoke()
            } catch (e: Exception) {
                val response = ErrorHandler.handle(e)
                val code = response.status
                if (fail != null) {
                    fail.invoke(response)
                } else {
                    e.printStackTrace()
                }
            } finally {
                // Finish runs after both success and failure, and the key is freed only after
                // finish returns.
                finish?.invoke()
                helper.remove(key)
            }
        }
        helper.add(key, task)
    }
}
