/*
 * Shows a three-column grid of book covers, lets the user pick one and returns it to the caller as
 * an activity result, or builds a custom cover through camera or gallery, a crop screen and a
 * confirm screen. Each resume rebuilds the adapter and LoadMoreHelper in setupList and then
 * requests data through loadData. Each bookCovers emission from the view model either replaces the
 * list or is added as a further page, depending on the mRefreshing flag that loadData sets before
 * the request. The custom path runs through onActivityResult in order: REQUEST_CAMERA or
 * REQUEST_GALLERY, then REQUEST_CROP, then diyRequestCode, and only that last step finishes with a
 * result.
 */
package com.miririo.mod_main.module.book

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.bean.BookImageCoverBean
import com.miririo.mod_main.databinding.ActivityBookImageStoreBinding
import com.miririo.mod_main.module.cover.CoverCropActivity
import com.miririo.mod_main.module.dialog.PhotoChoiceDialog
import app.list.LoadMoreHelper
import app.user.session.UserSessionManager
import app.util.ToastUtils as ToastHelper
import java.io.File

/**
 * 本子封面商店页，支持单选、自定义上传与裁剪确认跳转。
 */
@Route(path = "/home/BookImageStoreActivity")
class BookImageStoreActivity :
    BaseViewMvvmActivity<ActivityBookImageStoreBinding, BookImageStoreViewModel>() {

    /**
     * Holds the result extra keys the caller reads, the sentinel id of the custom placeholder
     * item, and the request codes for the camera, gallery and crop steps; the confirm step uses
     * diyRequestCode, so all four codes must stay distinct for onActivityResult to tell the steps
     * apart.
     */
    companion object {
        const val EXTRA_COVER_URL = "extra_cover_url"
        const val EXTRA_COVER_URL_ID = "extra_cover_url_id"
        const val EXTRA_COVER_BORDER_ID = "extra_cover_border_id"
        const val EXTRA_COVER_BORDER_URL = "extra_cover_border_url"
        const val NO_COVER_ID = -1
        const val REQUEST_CAMERA = 1001
        const val REQUEST_GALLERY = 1002
        const val REQUEST_CROP = 1003
    }

    private var loadHelper: LoadMoreHelper<BookImageCoverBean, BaseViewHolder>? = null
    private var adapter: BookImageStoreAdapter? = null
    /**
     * Holds the output file Uri given to the camera; the camera result is not read for an image,
     * so the REQUEST_CAMERA branch uses this field to find the photo.
     */
    private var captureUri: Uri? = null

    /**
     * When true, the next list emission replaces the list and gets the custom placeholder; when
     * false, it is treated as a further page. Being a single flag, it reflects whichever request
     * was made last.
     */
    private var mRefreshing = true
    /**
     * Holds the cover URL the screen was opened with, from the "coverUrl" extra, or an empty
     * string when that extra is absent.
     */
    private var currentId: String = ""
    private var currentCoverUrl: String = ""
    private val diyRequestCode = 2001

    override fun getViewBinding(): ActivityBookImageStoreBinding {
        return ActivityBookImageStoreBinding.inflate(layoutInflater)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("封面商店")
    }

    override fun initParams() {
        intent?.extras?.let { bundle ->
            currentId = bundle.getString("coverUrl", "")
        }
        // The selection starts as the incoming cover, so the grid marks it until the user picks
        // another.
        currentCoverUrl = currentId
    }

    override fun initViewListener() {
        loadHelper?.setRefreshListener {
            loadData(true, false)
        }
        loadHelper?.setLoadMoreListener {
            loadData(false, false)
        }
        // Retry resets paging to the first page before a refresh, so the reload starts again from
        // page one.
        mBinding.commonListBinding.network.onRetryClick = {
            loadHelper?.pageIndex = 1
            loadData(true, isRetry = true)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // The network state view is visible only while loading is true, and any pull-to-refresh
        // still running is finished on every change so its spinner does not stay up.
        viewModel.loading.observe(this) {
            if (it) {
                mBinding.commonListBinding.network.visibility = View.VISIBLE
            } else {
                mBinding.commonListBinding.network.visibility = View.GONE
            }
            if (mBinding.commonListBinding.refreshLayout.isRefreshing) {
                mBinding.commonListBinding.refreshLayout.finishRefresh()
            }
        }
        viewModel.bookCovers.observe(this) {
            val list = ArrayList<BookImageCoverBean>()
            // Each refresh emission gets a new placeholder item at index 0. Its id is NO_COVER_ID and its
            // image_url is empty, so a click on it opens the photo choice instead of returning a
            // result.
            val diyItem = BookImageCoverBean().apply {
                id = NO_COVER_ID
                name = "自定义图片"
                image_url = ""
                is_vip = 0
            }
            if (mRefreshing) {
                list.add(diyItem)
            }
            list.addAll(it)
            // The flag tells the helper whether this batch is a first page, with the placeholder
            // already prepended, or a following page. The selection is then reapplied and the
            // whole grid redrawn.
            loadHelper?.replaceData(list, mRefreshing)
            adapter?.selectedUrl = currentCoverUrl
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * On each call, this recreates the adapter and helper and then requests a refresh with isRetry
     * set to true.
     */
    override fun onResume2() {
        setupList()
        loadData(true, isRetry = true)
    }

    /**
     * 加载封面列表；加载下一页时仅在列表已有数据时请求。
     */
    private fun loadData(isRefresh: Boolean, isRetry: Boolean) {
        // Both branches request loadHelper's current pageIndex; only load-more checks the adapter
        // first. For example, with an empty grid a load-more call makes no request, but
        // mRefreshing has already become false.
        mRefreshing = isRefresh
        if (isRefresh) {
            viewModel.loadCovers(loadHelper!!.pageIndex, isRetry)
        } else {
            val listData = adapter?.data!!
            if (listData.isEmpty()) {
                return
            }
            viewModel.loadCovers(loadHelper!!.pageIndex, isRetry)
        }

    }

    /**
     * 初始化列表适配器、分页加载与空态视图，并处理条目点击。
     */
    private fun setupList() {
        adapter = BookImageStoreAdapter().apply {
            coverUrl = currentId
        }
        adapter?.selectedUrl = currentCoverUrl

        // Three cells per row; on the first page the placeholder takes the first cell.
        val layoutManager = GridLayoutManager(this@BookImageStoreActivity, 3)

        val refreshLayout = mBinding.commonListBinding.refreshLayout
        val listView = mBinding.commonListBinding.list

        loadHelper = LoadMoreHelper(this@BookImageStoreActivity, refreshLayout, listView, adapter).apply {
            setupLayout(layoutManager)
            setRefreshListener {
                loadData(true, false)
            }
            setLoadMoreListener {
                loadData(false, false)
            }
        }
        loadHelper?.createEmptyView(com.lanrotro.basicmodule.R.layout.view_empty_list, layoutInflater)
        // The placeholder opens the photo choice. Any other item passes the level check, becomes
        // currentCoverUrl, and its URL and id are returned with RESULT_OK before the screen
        // finishes.
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position) ?: return@setOnItemClickListener
            if (item.id == NO_COVER_ID) {
                showPhotoChoice()
                return@setOnItemClickListener
            }
            // 等级低于 V5 的用户不能使用 VIP 封面
            val needVip = item.is_vip != 0
            // Any non-zero is_vip counts as VIP here. For example, a level 4 user tapping an item
            // with is_vip 1 gets the toast and nothing is returned, while a level 5 user, or any
            // item with is_vip 0, goes through.
            val userLevel = UserSessionManager.getCurrentUser().level
            if (userLevel < 5 && needVip) {
                ToastHelper.show(this@BookImageStoreActivity, "该封面仅限V5用户专享，快去提升等级吧！")
                return@setOnItemClickListener

            }
            currentCoverUrl = item.image_url
            val result = Intent()
            result.putExtra(EXTRA_COVER_URL, currentCoverUrl)
            result.putExtra(EXTRA_COVER_URL_ID, item.id)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    /**
     * 调起系统相机，生成可写入的图片输出 Uri。
     */
    private fun launchCamera() {
        val picturesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (picturesDir == null) {
            ToastHelper.show(this, "存储不可用")
            return
        }
        // The file is named by the current time in milliseconds, so each capture gets a new file.
        // It is exposed through FileProvider so the camera app can write to it using the granted
        // URI permissions.
        val file = File(picturesDir, "custom_cover_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(
            this,
            "com.home.modicinekit.baseProvider",
            file
        )
        captureUri = uri
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // resolveActivity returns null when no installed app handles the intent, so the toast is
        // shown instead of starting one.
        if (captureIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(captureIntent, REQUEST_CAMERA)
        } else {
            ToastHelper.show(this, "无法打开相机")
        }
    }

    /**
     * 调起系统本地相册，用于读取图片。
     */
    private fun pickFromGallery() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.type = "image/*"
        if (pickIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(pickIntent, REQUEST_GALLERY)
        } else {
            ToastHelper.show(this, "无法打开相册")
        }
    }

    /**
     * 展示拍照或本地相册选择弹窗。
     */
    private fun showPhotoChoice() {
        val dialog = PhotoChoiceDialog()
        // 0 starts the camera and 1 the gallery; any other value does nothing.
        dialog.choiceCallback = {
            when (it) {
                0 -> launchCamera()
                1 -> pickFromGallery()
            }
        }
        dialog.show(supportFragmentManager, "photo_choice_dialog")
    }

    /**
     * 处理拍照/相册/裁剪一体化流程。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed step at any stage ends the flow without setting a result for this
        // screen.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CAMERA -> {
                // Both sources feed the same crop screen as a Uri string; the crop result comes
                // back as a file path under extra_output_path.
                val uri = captureUri ?: return
                CoverCropActivity.start(this, uri.toString(), REQUEST_CROP)
            }

            REQUEST_GALLERY -> {
                val uri = data?.data ?: return
                CoverCropActivity.start(this, uri.toString(), REQUEST_CROP)
            }

            REQUEST_CROP -> {
                val path = data?.getStringExtra("extra_output_path") ?: return
                val confirmIntent =
                    Intent(this@BookImageStoreActivity, BookImageDiyConfirmActivity::class.java)
                confirmIntent.putExtra("extra_input_cover", path)
                startActivityForResult(confirmIntent, diyRequestCode)
            }
            // Forwards the confirm screen's result: the cover path plus the border id and URL,
            // which default to 0 and an empty string when absent. Unlike a grid pick, no
            // EXTRA_COVER_URL_ID is set here.
            diyRequestCode -> {
                val resultPath = data?.getStringExtra("extra_result_cover") ?: return
                val resultBorderUrl = data.getStringExtra("extra_result_cover_border") ?: ""
                val resultBorderId = data.getIntExtra("extra_result_cover_border_id", 0)
                currentCoverUrl = resultPath
                val result = Intent()
                result.putExtra(EXTRA_COVER_URL, currentCoverUrl)
                result.putExtra(EXTRA_COVER_BORDER_ID, resultBorderId)
                result.putExtra(EXTRA_COVER_BORDER_URL, resultBorderUrl)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }


}
