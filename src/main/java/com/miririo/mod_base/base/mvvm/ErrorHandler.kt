/*
 * Turns any Throwable into an ErrorResponse for the UI. Server errors (ResponseThrowable) keep
 * their own code and message. When AppConfig.isEnabled is set, other errors show their raw class
 * name and message. Otherwise ExceptionHandle supplies a user-facing text.
 */
package com.miririo.mod_base.base.mvvm

import com.miririo.mod_base.base.app.BaseApplication
import com.lanrotro.basicmodule.R
import app.config2.AppConfig
import com.miririo.mod_base.http.error.ExceptionHandle
import com.miririo.mod_base.http.error.ResponseThrowable as ApiException

class ErrorHandler {
    companion object {
        /**
         * 处理异常
         *
         * @param throwable 异常信息
         * @return 错误信息
         */
        fun handle(throwable: Throwable): ErrorResponse {
            // The default server-error text and COMMON status remain only if no branch below
            // replaces them; every branch overwrites the message.
            val errorResponse = ErrorResponse(BaseApplication.getInstance().getString(R.string.error_handler_server), ErrorCode.COMMON)
            if (throwable is ApiException) {
                // 来自服务器的错误
                errorResponse.status = ErrorCode.SERVICE
                errorResponse.code = throwable.code
                // A server error with a null message ends up with an empty string, not the default
                // text.
                errorResponse.message = throwable.message ?: ""
            } else if (AppConfig.isEnabled) { // 全局开关
                // With no exception message this reads, for example, "IOException:null".
                errorResponse.message = throwable.javaClass.getSimpleName() + ":" + throwable.message
            } else {
                // 特殊错误匹配,给用户的提示
                errorResponse.message = ExceptionHandle.handleException(throwable).getErrMsg()
            }
            return errorResponse
        }

    }
}
