package app.route

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import app.user.session.UserSessionManager

object RouteNavigator {

    @JvmStatic
    fun buildPostcard(uri: String): Postcard {
        return ARouter.getInstance().build(uri)
    }

    fun getFragment(uri: String): Fragment? {
        // A null navigation result yields null, but a non-null result that is not a Fragment
        // throws ClassCastException.
        val provider = buildPostcard(uri).navigation() as Fragment? ?: return null
        return provider
    }

    fun navigateWithFallback(uri: String, bundle: Bundle? = null, callback: (() -> Unit)? = null) {
        // For gated routes, when isLoggedOut() returns true the callback runs instead and nothing is
        // opened.
        when (uri) {
            RoutePaths.VIP_CENTER_ACTIVITY -> {
                if (UserSessionManager.getUserSettings().isLoggedOut()) {
                    callback?.invoke()
                    return
                }
            }

            RoutePaths.INPUT_BILL_ACTIVITY,
            RoutePaths.USER_INFO_ACTIVITY,
            RoutePaths.BOOK_MANAGER_ACTIVITY,
            RoutePaths.AUTO_BILL_CONFIG_ACTIVITY,
            RoutePaths.MESSAGE_ACTIVITY,
            RoutePaths.SEARCH_ACTIVITY,
            RoutePaths.BILL_STATISTICS_ACTIVITY,
            RoutePaths.CATEGORY_EDIT_ACTIVITY,
            RoutePaths.SHARE_MANAGER_ACTIVITY,
            RoutePaths.TARGET_INDEX_ACTIVITY,
            RoutePaths.CALENDAR_ACTIVITY,
            RoutePaths.INVITE_ACTIVITY,
                -> {
                if (UserSessionManager.getUserSettings().isLoggedOut()) {
                    callback?.invoke()
                    return
                }
            }
        }
        // Reached for ungated routes, or for gated ones when isLoggedOut() returned false.
        buildPostcard(uri).with(bundle).navigation()
    }

    fun navigate(uri: String, bundle: Bundle? = null, callback: (() -> Unit)? = null) {
        // Without a callback, a gated route is silently skipped when isLoggedOut() returns true.
        navigateWithFallback(uri, bundle, callback)
    }

    fun navigateTo(uri: String, bundle: Bundle? = null, callback: (() -> Unit)? = null) =
        navigateWithFallback(uri, bundle, callback)

    fun navigateForResult(
        context: Activity,
        uri: String,
        bundle: Bundle? = null,
        requestCode: Int
    ) {
        // Skips the isLoggedOut() gate applied in navigateWithFallback.
        buildPostcard(uri).with(bundle).navigation(context, requestCode)
    }

    fun navigateGreenChannel(uri: String, bundle: Bundle? = null) {
        // greenChannel bypasses ARouter interceptors; this also skips the isLoggedOut() gate.
        buildPostcard(uri).with(bundle).greenChannel().navigation()
    }

    fun inject(thiz: Any) {
        ARouter.getInstance().inject(thiz)
    }
}
