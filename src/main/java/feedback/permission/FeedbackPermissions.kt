/*
 * Asks for write-external-storage permission on behalf of FeedbackActivity before opening the
 * picker. requestStoragePermission opens the picker at once when the permission is already
 * granted; otherwise it asks the system with request code 0. The activity must pass that result to
 * onStoragePermissionResult, which opens the picker on a grant and otherwise reports a denial.
 */
package feedback.permission

import android.Manifest
import androidx.core.app.ActivityCompat
import com.miririo.mod_main.module.feedback.FeedbackActivity
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE_STORAGE = 0

private val STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)

internal fun FeedbackActivity.onStoragePermissionResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored here.
    if (requestCode != REQUEST_CODE_STORAGE) return
    when {
        PermissionUtils.verifyPermissions(*grantResults) ->
            openPicker()
        // Denied while the system will no longer show a rationale is treated as permanent denial.
        // Otherwise the denial is reported.
        !PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS) ->
            onStoragePermissionNeverAsk()
        else ->
            onStoragePermissionDenied()
    }
}

fun FeedbackActivity.requestStoragePermission() {
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS))
        openPicker()
    else
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE)
}
