/*
 * Checks through ContextCompat that every permission in the array is granted, and returns false at
 * the first one that is not; an empty array gives true.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** 权限检查工具类 */
object PermissionChecker {

    // 检查权限列表是否全部允许
    fun hasAllPermissions(context: Context, permsssionList: Array<String>): Boolean {
        for (value in permsssionList) {
            if (ContextCompat.checkSelfPermission(context, value) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
}
