/*
 * Turns an UpdateBean into the update library's config and shows the update dialog for it.
 * createUpdateConfig copies the bean's fields, sets delta and Wi-Fi-only to false, installs
 * OkHttpUpdateManager as the HTTP layer and picks a download directory; showUpdateDialog puts that
 * config in a Bundle for the dialog fragment.
 */
package update

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import com.miririo.mod_base.base.BaseActivity
import com.lanrotro.update_app.UpdateDialogFragment
import pk.d_2

class UpdateDialogHelper(private val activity: BaseActivity) {

    fun createUpdateConfig(bean: UpdateBean) =
        d_2().apply {
            setApkFileUrl(bean.url)
            setUpdateLog(bean.remark)
            // Only type 2 sets the constraint; any other value, such as 1, leaves it false.
            setConstraint(bean.type == 2)
            setDelta(false)
            setHttpManager(OkHttpUpdateManager())
            setOnlyWifi(false)
            // downloadDir is a getter, so storage state is checked again for every config built.
            setTargetPath(downloadDir)
            setNewVersion(bean.name)
        }

    // Internal cache when external storage is unavailable, else the external cache, else public Downloads
    private val downloadDir
        get() = if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
            activity.cacheDir.absolutePath
        } else {
            var dir = ""
            try {
                // If externalCacheDir is null, !! throws; the catch logs it and dir stays empty,
                // which falls through to the public Downloads directory.
                dir = activity.externalCacheDir!!.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (TextUtils.isEmpty(dir)) {
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).absolutePath
            } else {
                dir
            }
        }

    fun showUpdateDialog(updateBean: UpdateBean) {
        val args = Bundle()
        val config = createUpdateConfig(updateBean)
        // The config travels under the key UPDATE_APP_KEY, and the fragment is shown with the tag
        // dialog on the activity's fragment manager.
        args.putSerializable("UPDATE_APP_KEY", config)
        val updateDialog = UpdateDialogFragment.v(args)
        updateDialog.show(activity.supportFragmentManager, "dialog")
    }
}
