package dialog

import android.content.Context
import app.util.ToastUtils

/**
 * Tells a user who is not logged in that what they enter is not saved to an account yet.
 */
object LoginNotice {

    fun showTip(context: Context) = ToastUtils.show(context, "登录后才能保存记账数据")
}
