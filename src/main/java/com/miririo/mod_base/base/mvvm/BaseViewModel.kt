/*
 * Gives subclass ViewModels coroutine helpers and two LiveData fields, showLoading and showMsg,
 * through which the UI is told about progress and errors. launch runs on a private main-thread
 * scope whose Job is cancelled in onCleared, and registers each job in CombineJobs under a key
 * that combineJobs.canLaunch may refuse. The launchFromLocal and launchOnlyResult helpers run on
 * viewModelScope: they switch context for the block, deliver the result, then clear loading and
 * call complete. withRepository and withDefaultRepository run a block directly on a repository.
 */
package com.miririo.mod_base.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.RepositoryManager
import app.di.UserComponent
import com.miririo.mod_base.http.IBaseResponse
import com.miririo.mod_base.http.error.ExceptionHandle
import com.miririo.mod_base.http.error.ResponseThrowable
import jobs.CombineJobs
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    /**
     * Uses the runtime class, so each subclass gets its own simple name.
     */
    val TAG = javaClass.simpleName

    /**
     * loading...
     */
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 提示信息
     */
    val showMsg: MutableLiveData<String> = MutableLiveData()

    /**
     * viewModelMain
     */
    private val viewModelJob = Job()
    /**
     * Main dispatcher plus viewModelJob, so cancelling that Job cancels every coroutine started
     * through launch.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * 协程管理
     */
    private val combineJobs: CombineJobs by lazy { CombineJobs() }

    /**
     * 开启协程
     * @param key 加入协程队列的key，用于同类型任务只能存在1个的情况，默认随机生成
     * @param action 协程体
     * @param finish 完成的操作，在finally即最后处理
     * @param fail 失败，可用于处理错误信息，不传则提示错误信息
     */
    fun launch(
            key: String = UUID.randomUUID().toString(),//key 用于Job队列匹配。其他情况，随机key避免重复
            action: suspend () -> Unit,
            finish: (suspend () -> Unit)? = null,
            fail: (suspend (error: ErrorResponse) -> Unit)? = null
    ) {
        // Returns without running anything when the key is refused; the default random UUID gives
        // each call a fresh key.
        if (!combineJobs.canLaunch(key)) return
        // The key stays registered until the finally block removes it, so it is released after
        // success, failure or cancellation alike.
        combineJobs.add(key, uiScope.launch {
            try {
                action()
            } catch (e: Exception) {
                // The exception is turned into an ErrorResponse; a given fail callback replaces
                // the default of posting its message to showMsg.
                val errorResponse = ErrorHandler.handle(e)
                if (fail != null) {
                    fail(errorResponse)
                } else {
                    showMsg.postValue(errorResponse.message)
                }
                "$key-${e.message}".logE()
            } finally {
                // finish runs before the key is removed, so the key is still registered while
                // finish executes.
                finish?.invoke()
                combineJobs.remove(key)
            }
        })
    }

    /**
     * Uses showLoading.value, which LiveData only allows on the main thread, so call this from the
     * main thread.
     */
    fun <T> launchFromLocalDefaultUserOnlyResult(
            block: (UserComponent) -> T,
            success: (T) -> Unit,
            complete: (() -> Unit) = {},
            isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            showLoading.value = true
        }
        viewModelScope.launch {
            val guestRepository = RepositoryManager.FACTORY.getInstance().getGuestRepository()
            try {
                // The block runs in the context returned by the guest repository's getScope; any
                // exception skips success but still clears loading and runs complete.
                val data = withContext(guestRepository.getScope()) {
                    block(guestRepository)
                }
                success(data)
            } catch (e: Exception) {
                // 异常不做处理
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    /**
     * Same flow as the guest variant, but against the current user's repository, and failures
     * print a stack trace.
     */
    fun <T> launchFromLocalOnlyResult(
        block: (UserComponent) -> T,
        success: (T) -> Unit,
        complete: (() -> Unit) = {},
        isShowDialog: Boolean = true
    ) {
        if (isShowDialog) {
            showLoading.value = true
        }
        viewModelScope.launch {
            val userRepository = RepositoryManager.FACTORY.getInstance().getCurrentUserRepository()
            try {
                val data = withContext(userRepository.getScope()) {
                    block(userRepository)
                }
                success(data)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (isShowDialog) {
                    showLoading.value = false
                }
                complete()
            }
        }
    }

    /**
     * 子线程协程，网络请求方法
     *
     * 流程：
     * 1、自动切换线程
     * 2、统一处理异常
     * 3、统一处理错误码
     *
     * @param block 请求网络的接口 如：api.xxxxx()，在IO线程中执行;不处理异常
     * @param success 成功的回调
     * @param error 失败的回调，已经统一处理错误
     * @param complete 完成的回调
     * @param isShowDialog 是否加载动画
     * @param isShowError 是否弹出提示
     */
    fun <T> launchOnlyResult(
            block: suspend CoroutineScope.() -> IBaseResponse<T>,
            success: (T) -> Unit,
            error: (ResponseThrowable) -> Unit = {},
            complete: (() -> Unit) = {},
            isShowDialog: Boolean = true,
            isShowError: Boolean = true
    ) {
        // postValue, unlike the local variants, can be called from any thread.
        if (isShowDialog) {
            showLoading.postValue( true)
        }
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    "withContext=${Thread.currentThread().name}++${Thread.currentThread().id}".logE()
                    val response = block()
                    // A non-success response becomes a ResponseThrowable carrying its code and
                    // msg, so it reaches the same catch as network failures.
                    if (!response.isSuccess()) {
                        // 错误信息
                        throw ResponseThrowable(response.code(), response.msg())
                    }
                    response.data()
                }
                // Runs back on viewModelScope's dispatcher after the IO block returns.
                success(data)
            } catch (e: Throwable) {
                // 处理异常
                error(ExceptionHandle.handleException(e))
                // error is always called with the handled exception; the toast message is posted
                // only when isShowError is true.
                if (isShowError) {
                    showMsg.postValue(ExceptionHandle.handleException(e).getErrMsg())
                }
            } finally {
                if (isShowDialog) {
                    showLoading.postValue(false)
                }
                complete()
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread with the guest repository, with no context switch.
     */
    fun <T> withDefaultRepository(block: UserComponent.() -> T): T {
        return block(RepositoryManager.FACTORY.getInstance().getGuestRepository())
    }

    /**
     * Same as withDefaultRepository but with the current user's repository.
     */
    fun <T> withRepository(block: UserComponent.() -> T): T {
        return block(RepositoryManager.FACTORY.getInstance().getCurrentUserRepository())
    }
}
