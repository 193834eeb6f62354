/*
 * Lets the user submit feedback text, an optional email and up to three images. The images come
 * from the system content picker on Android versions above Q, or from the EasyPhotos album on
 * older versions once storage permission is granted. Both routes return through onActivityResult.
 * Each picked image is then added to the grid adapter and to imagePaths, and the two must stay in
 * step. Submit passes the text, the email and imagePaths to the view model, and a value on
 * submitResult closes the screen. initView must create imageAdapter before setupImageList hands it
 * to the RecyclerView.
 */
package com.miririo.mod_main.module.feedback

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.bean.FeedbackImgBean
import com.miririo.mod_main.databinding.ActivityFeedbackBinding
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.remember.mod_common.decoration.GridItemDecoration
import app.util.DensityUtils
import app.util.GlideImageLoader
import app.util.ToastUtils
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import dialog.DialogHelper
import feedback.permission.onStoragePermissionResult
import feedback.permission.requestStoragePermission
import http.user.UserRequestParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.huantansheng.easyphotos.EasyPhotos
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@RuntimePermissions
@Route(path = "/home/FeedbackActivity")
class FeedbackActivity : BaseViewMvvmActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    /**
     * Created in initView; it stays null until then, so the calls on it before that point do
     * nothing.
     */
    private var imageAdapter: FeedbackImageAdapter? = null
    /**
     * Paths of the selected images, sent with the feedback; the album count and the adapter's type
     * 0 entry are both worked out from its size.
     */
    private val imagePaths = ArrayList<String>()

    /**
     * Returns the content provider's DISPLAY_NAME for the URI, or an empty string when the query
     * finds no row.
     */
    @SuppressLint("Range")
    fun getFileName(context: Context, uri: Uri?): String {
        val fileName: String
        val cursor = context.contentResolver.query(uri!!, null, null, null, null)
        fileName = if (cursor!!.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        } else {
            ""
        }
        cursor.close()
        return fileName
    }

    /**
     * Sets up a three-column image grid with 8dp spacing and seeds it with one default
     * FeedbackImgBean as the add entry.
     */
    private fun setupImageList() {
        val rvImage = mBinding.rvImage

        // 设置适配器
        rvImage.adapter = imageAdapter


        // 设置三列网格布局
        val layoutManager = GridLayoutManager(this, 3)
        rvImage.layoutManager = layoutManager

        // 分割线
        rvImage.addItemDecoration(
            GridItemDecoration(
                3, DensityUtils.dpToPx(8f)
            )
        )

        // 设置点击事件
        imageAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = imageAdapter?.getItem(position)
            // Only a type 0 entry opens image selection; picked images are type 1.
            if (item != null && item.type == 0) {
                // Above Q, the content picker needs no storage permission; on Q and below,
                // WRITE_EXTERNAL_STORAGE is checked first.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    openGallery()
                } else {
                    // 检查权限并打开相册选择器
                    if (PermissionUtils.hasSelfPermissions(
                            this@FeedbackActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {

                        // 打开相册选择器
                        openPicker()
                    } else {
                        // 显示权限申请说明
                        showPermissionDialog()
                    }
                }
            }
        }
        // Removes the path the adapter reports from imagePaths; if no entry matches, temp stays
        // null and nothing is removed.
        imageAdapter?.imageClickListener = {
            val imagePath = it
            var temp: String? = null
            imagePaths.forEach { s ->
                if (s == imagePath) {
                    temp = s
                }
            }
            imagePaths.remove(temp)
        }
        val list = arrayListOf<FeedbackImgBean>()
        list.add(FeedbackImgBean())
        imageAdapter?.setList(list)
    }

    /**
     * Picks one image through the system picker; request code 1001 routes the result to the branch
     * in onActivityResult that copies the URI to a file.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(android.content.Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, 1001)
    }

    /**
     * 使用easy_photo库打开相册选择器
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun openPicker() {
        val loader = GlideImageLoader.getInstance()
        val intent = EasyPhotos.createAlbum(this, false, true, loader)
        // Limits the album to the slots left: with one image already picked, 3 - 1 lets two more
        // be chosen.
        intent.setCount(3 - imagePaths.size)
            .setPuzzleMenu(false)
            .setCleanMenu(false).start(1026)

    }

    fun addImage(file: File) {
        val bean = FeedbackImgBean().apply {
            path = file.path
            this.type = 1
        }
        // Inserting at index 0 keeps the type 0 entry last. Starting from [add], three picks give
        // [img, img, img, add]; the size 4 then drops the add entry.
        imageAdapter?.addData(0, bean)
        imagePaths.add(file.path)
        // Three picked images plus the type 0 entry make four, so past three entries every type 0
        // entry is removed.
        if (imageAdapter?.data!!.size > 3) {
            // toList() iterates a snapshot, so removing from adapter data does not change the list
            // being looped over.
            imageAdapter?.data!!.toList().forEach {
                if (it.type == 0) {
                    imageAdapter?.remove(it)
                }
            }
        }
    }

    /**
     * Batch form of addImage for album results: with one image already shown, two more photos give
     * a size of 4, so the add entry is removed.
     */
    fun addPhotos(photoList: ArrayList<Photo>) {
        photoList.forEach {
            val file = FeedbackImgBean().apply {
                path = it.path
                this.type = 1
            }
            imageAdapter?.addData(0, file)
            imagePaths.add(it.path)
        }
        if (imageAdapter!!.data.size > 3) {
            imageAdapter!!.data.toList().forEach {
                if (it.type == 0) {
                    imageAdapter?.remove(it)
                }
            }
        }
    }

    /**
     * Asks the user first and requests storage permission only on the positive button; cancelling
     * does nothing.
     */
    private fun showPermissionDialog() {
        val dialog = CommonDialog()
        dialog.setContent("选择图片需要先申请存储权限，是否允许？")
            .setNegativeText("取消")
            .setPositiveText("去申请")
            .setPositiveClickAction {
                requestStoragePermission()
            }
        DialogHelper.showDialog(dialog, this)
    }

    /**
     * Turns a picker URI into a File. A file scheme uses the path directly. A content scheme
     * copies the stream into cacheDir under the provider's display name. Any other scheme falls
     * back to File(path).
     */
    fun Uri?.uriToFile(context: Context): File? {
        if (this == null) return null
        var file: File = File(this.path)

        if (this.scheme.contains("file")) {
            file = File(this.path)
        } else if (this.scheme.contains("content")) {
            var fos: FileOutputStream? = null
            var inputStream: InputStream? = null
            val contentResolver = context.contentResolver
            // 获取文件名
            val displayName = getFileName(context, this)
            try {
                inputStream = contentResolver.openInputStream(this)
                // 只保留名称部分，避免写到缓存目录之外
                val cacheFile = File(context.cacheDir.absolutePath, File(displayName).name)
                fos = FileOutputStream(cacheFile)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // FileUtils.copy exists only from Q on, so the copy runs only on those
                    // versions.
                    FileUtils.copy(inputStream!!, fos)
                }
                file = cacheFile
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            } finally {
                // Runs on success and on IOException, so both streams are closed before returning.
                fos?.close()
                inputStream?.close()
            }
        }

        // If the copy throws, null is returned instead of the cache file.
        return file

    }

    override fun getViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }


    override fun initResponseListener() {
        super.initResponseListener()
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Shows the character count against 500, for example 12 typed characters gives
                // "12/500".
                mBinding.tvNum.text = "${s.toString().length}/500"

                mBinding.tvSubmit.isEnabled = s.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        val tvSubmit = mBinding.tvSubmit
        // A local flag captured by the listener; once a click sets it, further clicks are ignored
        // for 600 ms.
        var isSingleClick = false
        tvSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The coroutine runs on the main dispatcher, so it reads the flag and the views on
                // the UI thread.
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    val content = mBinding.etContent.text.toString()
                    val email = mBinding.etEmail.text.toString()
                    if (content.isEmpty()) {
                        ToastUtils.showToast("请输入反馈内容")
                    } else {
                        // Sends the text as "content" and the email as "mailbox", even if the
                        // email is empty, plus the current imagePaths list.
                        val params = hashMapOf<String, Any>()
                        params["content"] = content
                        params["mailbox"] = email

                        viewModel.feedbackWithImg(
                            UserRequestParams.addUserParams(
                                params
                            ), imagePaths
                        )
                    }
                    // Set whether or not the content was empty, so even a rejected click starts
                    // the 600 ms block.
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("意见反馈")

        imageAdapter = FeedbackImageAdapter()
        // Fills in the email only for a logged-in user whose stored email is not empty.
        if (UserSessionManager.isLoggedIn() && UserSessionManager.getCurrentUser().email.isNotEmpty()) {
            mBinding.etEmail.setText(UserSessionManager.getCurrentUser().email)
        }
        setupImageList()
    }

    override fun initData() {

    }

    override fun initListener() {
        val clRight = mBinding.tvKefu
        var isSingleClick = false
        clRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    // Opens the online service screen by route, behind the same 600 ms click guard
                    // used for submit.
                    RouteNavigator.navigateWithFallback("/home/OnLineActivity")
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        })
        // initView
        mBinding.tvSubmit.setEnabled(false)
        // 设置文本变化监听器
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun afterTextChanged(s: Editable?) {
                // 检查内容是否为空
                val hasContent = mBinding.etContent.text.toString().isNotEmpty()
                // 启用或禁用提交按钮
                mBinding.tvSubmit.setEnabled(hasContent)
            }
        })
        // Every value emitted on submitResult shows the success toast and closes the screen; the
        // value itself is not read.
        viewModel.submitResult.observe(this) {
            ToastUtils.showToast("反馈成功")
            finish()
        }
    }

    fun initObserver() {
    }

    /**
     * 处理图像选择结果
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                // Only a confirmed pick is used; a cancelled picker or a URI that cannot be copied
                // adds nothing.
                if (resultCode == RESULT_OK) {
                    data?.let {
                        val file = it.data.uriToFile(this)
                        file?.let {
                            addImage(file)
                        }
                    }
                }
            }

            // The album result does not check resultCode and relies on data being non-null. Photos
            // are read from the "keyOfEasyPhotosResult" extra, and an empty list adds nothing.
            1026 -> {
                data?.let {
                    val photos =
                        data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                    val selectPhotoLists: java.util.ArrayList<Photo> = java.util.ArrayList()
                    photos?.let {
                        if (photos.isNotEmpty()) {
                            for (photo in photos) {
                                selectPhotoLists.add(photo)
                            }
                            addPhotos(selectPhotoLists)
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理权限请求结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
        // Forwards the result to the imported storage permission handler, which calls the methods
        // below on grant or denial.
        onStoragePermissionResult(requestCode, grantResults)
    }

    /**
     * Denial and "never ask again" show the same toast pointing the user to settings.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionDenied() {
        ToastUtils.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }


    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionNeverAsk() {
        ToastUtils.showToast("需要存储权限,请到设置页面打开存储权限哦")
    }
}
