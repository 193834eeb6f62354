/*
 * Wraps a server reply as its data, a numeric ret code and a message; only a ret of 200 counts as
 * success.
 */
package com.miririo.mod_base.http

data class BaseResult<T>(val data: T, var ret: Int, var msg: String) : IBaseResponse<T> {

    override fun code(): Int = ret

    override fun data(): T = data

    override fun isSuccess(): Boolean {
        return ret == SUCCESS_CODE
    }

    override fun msg(): String = msg

    companion object {
        const val SUCCESS_CODE = 200
        const val ERROR_CODE_401 = 401 //未登录
        const val ERROR_CODE_406 = 406
    }
}
