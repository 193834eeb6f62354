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
    fun addUserParams(map: HashMap<String, Any>?): HashMap<String, Any> {
        val params = RequestParams.buildParams(map)

        UserSessionManager.let {
            // Read from the current session on every call. These keys replace any same-named
            // entries in params.
            params["user_id"] = it.getCurrentUser().user_id
            params["token"] = it.getCurrentUser().token
        }

        return params
    }
}
