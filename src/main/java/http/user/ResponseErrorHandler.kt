/*
 * Of every ResponseThrowable passed in, only codes 401 and 406 cause an action, ending the session
 * through UserSessionManager; any other code is left alone.
 */
package http.user

import androidx.lifecycle.MutableLiveData
import app.user.session.UserSessionManager
import com.miririo.mod_base.http.error.ResponseThrowable

object ResponseErrorHandler {

    fun handleError(e: ResponseThrowable, showMsg: MutableLiveData<String>) {
        // 在401 / 406时，退出登录
        if (e.code == 401 || e.code == 406) {
            UserSessionManager.logout()
        }
    }

}
