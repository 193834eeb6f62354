package http.user

import app.user.session.UserSessionManager
import app.util.RequestParams

/**
 * @description 用户相关请求参数拼接，工具类
 */
object UserRequestParams {

    /**
     * 在普通参数基础上，拼上 user_id + token
     */
    fun addUserParams(map: Map<String, Any?>?): HashMap<String, Any> {
        // Callers build their maps as HashMap<String, Any> or HashMap<String, Any?>; null values
        // are left out.
        val params = RequestParams.buildParams(HashMap<String, Any>().apply { map?.forEach { (k, v) -> if (v != null) put(k, v) } })

        UserSessionManager.let {
            // Read from the current session on every call. These keys replace any same-named
            // entries in params.
            params["user_id"] = it.getCurrentUser().user_id
            params["token"] = it.getCurrentUser().token
        }

        return params
    }
}
