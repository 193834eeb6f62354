// Stand-in for the one-key (carrier number) login SDK wrapper: no carrier login can be had here, so
// every start reports it unavailable at once and the callers fall back to the SMS LoginDialog.
package me

import android.app.Activity

object AuthLoginHelper {

    /** What the fallback callback gets: another way to log in, with nothing to go back to. */
    private const val OTHER_LOGIN = 0

    interface TextSubmitHandler {
        fun onTextSubmit(authCode: String?)
    }

    interface LoginTypeHandler {
        fun otherLogin()
    }

    /**
     * onSuccess would get the carrier token; the fallback (onFailure, or the name the caller gives
     * it) gets the login type the SMS dialog opens with.
     */
    fun startLogin(
        activity: Activity,
        onSuccess: ((String) -> Unit)? = null,
        onFailure: ((Int) -> Unit)? = null,
        onConfirm: ((String) -> Unit)? = null,
        onWechatLogin: ((Int) -> Unit)? = null,
        onSubmit: ((String) -> Unit)? = null,
        onToggleVisibility: ((Int) -> Unit)? = null,
        onLoginText: ((String) -> Unit)? = null,
        onLoginType: ((Int) -> Unit)? = null,
    ) {
        (onFailure ?: onWechatLogin ?: onToggleVisibility ?: onLoginType)?.invoke(OTHER_LOGIN)
    }

    fun startLogin(activity: Activity, onSubmit: TextSubmitHandler, onOtherLogin: LoginTypeHandler) {
        onOtherLogin.otherLogin()
    }

    fun login(activity: Activity, onSuccess: (String) -> Unit, onFailure: (Int) -> Unit) =
        startLogin(activity, onSuccess, onFailure)

    fun showLogin(activity: Activity, onSuccess: (String) -> Unit, onFailure: (Int) -> Unit) =
        startLogin(activity, onSuccess, onFailure)

    fun showChoiceDialog(activity: Activity, onLoginTypeSelected: (String) -> Unit, onActionTypeSelected: (Int) -> Unit) =
        startLogin(activity, onLoginTypeSelected, onActionTypeSelected)
}
