/*
 * Lets the signed-in user edit their nickname and avatar and copy their user ID. On restore, the
 * profile comes from UserSessionManager and is rendered. An avatar tap opens a choice dialog; the
 * camera or gallery result returns through onActivityResult, goes on to CoverCropActivity, and the
 * crop's output path lands in avatarPath. Save passes avatarPath and the trimmed nickname to the
 * view model, whose success observer shows a toast, posts RefreshEvent(2) and closes the page.
 */
package com.miririo.mod_main.module.user_info

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.user.session.UserSessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityUserInfoBinding
import com.miririo.mod_main.module.cover.CoverCropActivity
import com.miririo.mod_main.module.dialog.PhotoChoiceDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.EventBus
import event.RefreshEvent
import image.ImageLoader
import app.util.ToastUtils
import java.io.File

@Route(path = "/home/UserInfoActivity")
class UserInfoActivity : BaseViewMvvmActivity<ActivityUserInfoBinding, UserInfoViewModel>() {
    /** 昵称。 */
    private var nickname = ""

    /** 新选中的头像地址（裁剪输出）。 */
    private var avatarPath = ""

    /** 调起相机拍照时的原始图片 Uri，回调后需要引用它继续裁剪。 */
    private var cameraUri: Uri? = null

    override fun getViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("关于我")

        val user = UserSessionManager.getCurrentUser()
        nickname = user.nickname
        // 渲染当前用户信息。
        bindUserInfo()
    }

    override fun onResume2() {

    }

    override fun initListener() {
        // 保存操作防重点击，并统一提交昵称与头像。
        var isSaveSingleClick = false
        mBinding.tvSave.setOnClickListener {
            MainScope().launch {
                if (isSaveSingleClick) return@launch
                val newNickname = mBinding.etBookName.text.toString().trim()
                // A blank or whitespace-only nickname only shows a toast, yet the save guard is
                // still armed afterwards.
                if (newNickname.isEmpty()) {
                    ToastUtils.run { showToast("请输入昵称") }
                } else {
                    viewModel.uploadUserAvatar(avatarPath, newNickname)
                }
                isSaveSingleClick = true
                delay(600L)
                isSaveSingleClick = false
            }
        }

        // 弹出选择弹窗后再决定拍照或相册。
        var isAvatarSingleClick = false
        mBinding.flAvatar.setOnClickListener {
            MainScope().launch {
                if (isAvatarSingleClick) return@launch
                showPhotoChoiceDialog()
                isAvatarSingleClick = true
                delay(600L)
                isAvatarSingleClick = false
            }
        }

        // 点击复制当前 user_id
        var isUserIdSingleClick = false
        mBinding.tvUserId.setOnClickListener {
            MainScope().launch {
                if (isUserIdSingleClick) return@launch
                // The text copied is whatever tvUserId shows, which bindUserInfo sets to the
                // user's uid.
                ToastUtils.run { showToast("用户ID已复制到剪切板") }
                copyToClipboard(mBinding.tvUserId.text.toString())
                isUserIdSingleClick = true
                delay(600L)
                isUserIdSingleClick = false
            }
        }
    }

    override fun initData() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Fires when the view model reports a successful save; finish() closes the page only after
        // the refresh event is posted.
        viewModel.success.observe(this) {
            ToastUtils.run { showToast("保存成功") }
            EventBus.post(RefreshEvent(2))
            finish()
        }
    }

    private fun copyToClipboard(text: String) {
        val clip = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("user_id", text)
        clip.setPrimaryClip(data)
    }
    /**
     * 将当前用户实体中的昵称与头像渲染到页面。
     */
    private fun bindUserInfo() {
        // 直接获取用户
        val user = UserSessionManager.getCurrentUser()
        // 渲染页面信息。
        mBinding.apply {
            etBookName.setText(nickname)
            // Places the cursor after the last character of the loaded nickname.
            etBookName.setSelection(nickname.length)
            tvUserId.text = user.uid.toString()
            tvPhone.text = user.mobile
            ImageLoader.load(ivAvatar, user.avatar, R.drawable.avatar_default, R.drawable.avatar_default)
        }
    }

    /**
     * 显示拍照/相册选择弹窗。
     */
    private fun showPhotoChoiceDialog() {
        PhotoChoiceDialog().apply {
            // Choice 0 launches the camera and 1 the gallery; any other value does nothing.
            choiceCallback = { type ->
                when (type) {
                    0 -> launchCamera()
                    1 -> launchGallery()
                }
            }
        }.show(supportFragmentManager, "photo_choice_dialog")
    }

    /**
     * 拉起相机拍照。
     */
    private fun launchCamera() {
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir == null) {
            ToastUtils.run { showToast("存储不可用") }
            return
        }
        // The file sits in the app-specific pictures directory, and the current time in its name
        // keeps each shot separate.
        val imageFile = File(storageDir, "custom_cover_${System.currentTimeMillis()}.jpg")
        val imageUri = FileProvider.getUriForFile(this, "com.home.modicinekit.baseProvider", imageFile)
        // Stored before launching because the camera writes to EXTRA_OUTPUT, and onActivityResult
        // takes the photo from this Uri.
        cameraUri = imageUri

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

            // Lets the camera app write the photo to the FileProvider Uri and read it.
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Checking for a handling activity first avoids starting an intent nothing can receive;
        // when none exists, a toast is shown instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_CAMERA)
        } else {
            ToastUtils.run { showToast("无法打开相机") }
        }
    }

    /**
     * 拉起系统相册选择图片。
     */
    private fun launchGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_GALLERY)
        } else {
            ToastUtils.run { showToast("无法打开相册") }
        }
    }

    /**
     * 接收相机/相册返回结果，并统一跳转到自定义裁剪页。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a cancelled crop, leaves avatarPath and the shown avatar
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return

        // Camera and gallery results both become a source Uri string; a missing stored camera Uri
        // or missing gallery data ends the call silently.
        val sourceUri = when (requestCode) {
            REQUEST_CAMERA -> cameraUri?.toString() ?: return
            REQUEST_GALLERY -> data?.data?.toString() ?: return
            REQUEST_CROP -> {
                // 返回裁剪后头像并刷新显示。
                val outputPath = data?.getStringExtra("extra_output_path") ?: return
                // The path is kept until save, when it is passed to uploadUserAvatar.
                avatarPath = outputPath
                ImageLoader.load(mBinding.ivAvatar, avatarPath, R.drawable.avatar_default,
                    R.drawable.avatar_default
                )
                return
            }
            else -> return
        }
        // Both capture paths go through the crop screen, which reports back with REQUEST_CROP.
        CoverCropActivity.start(this, sourceUri, REQUEST_CROP, 1)
    }

    companion object {
        const val REQUEST_CAMERA = 1001
        const val REQUEST_GALLERY = 1002
        const val REQUEST_CROP = 1003
    }
}
