/*
 * Shows the user's share partners as a paged list and runs the invite flow: choosing books,
 * fetching a share link, then sharing it to WeChat or as a poster image saved to Downloads.
 * loadData asks the view model for a page, and the shareUsers observer writes the result into the
 * list through LoadMoreHelper. The isRefresh field carries the replace-or-append choice from the
 * request to the response. Resume, pull-to-refresh, retry, a successful delete and a RefreshEvent
 * each reload page 1. The invite flow is chained through callbacks: the book dialog calls
 * getShareLink, the shareUrl observer opens the share choice dialog, and the poster dialog's save
 * callback saves or first asks for storage permission.
 */
package com.miririo.mod_main.module.share

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.bean.ShareManagerBean
import com.miririo.mod_main.databinding.ActivityShareManagerBinding
import com.miririo.mod_main.module.bk_together.ShareChoiceDialog
import com.miririo.mod_main.module.bk_together.SharePosterDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import dialog.DialogHelper
import event.RefreshEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.list.LoadMoreHelper
import app.route.RouteNavigator
import app.share.ShareHelper
import app.share.ShareListener
import app.util.ToastUtils as ToastHelper
import app.user.session.UserSessionManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/ShareManagerActivity")
class ShareManagerActivity : BaseViewMvvmActivity<ActivityShareManagerBinding, ShareManagerViewModel>() {

    /**
     * Created in initAdapter; loadData dereferences it with !!, so no load may run before
     * initAdapter has built it.
     */
    private var listHelper: LoadMoreHelper<ShareManagerBean, BaseViewHolder>? = null
    private var adapter: ShareManagerAdapter? = null
    /**
     * Holds the last poster handed to saveCallback, so the permission result callback can still
     * save it after the user grants access.
     */
    private var posterBitmap: android.graphics.Bitmap? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; on grant it saves whatever poster is held at that moment.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                posterBitmap?.let { saveBitmap(it) }
            } else {

                ToastHelper.showMessageDefaults(this, "权限被拒")
            }
        }

    override fun getViewBinding(): ActivityShareManagerBinding {
        return ActivityShareManagerBinding.inflate(layoutInflater)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("共享管理")
        initAdapter()
    }

    override fun onResume2() {
        // Every resume reloads page 1 with the loading overlay, so edits made on the edit screen
        // show up on return.
        loadData(true, true)

    }

    override fun initListener() {
        // Ignores further taps until 600 ms after the last handled one
        var isSingleClick = false
        mBinding.tvInvite.setOnClickListener {
            // The flag lives in this closure and is shared by all taps; each coroutine runs on the
            // main thread, so the check and set happen before delay suspends. Example: taps at 0
            // ms and 300 ms open one dialog, and a tap at 650 ms opens another.
            MainScope().launch {
                if (isSingleClick) return@launch
                showInviteDialog()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }

        // Pull-to-refresh reloads page 1 without the overlay, since the refresh header already
        // shows progress.
        listHelper?.setRefreshListener {
            loadData(true, false)
        }


        listHelper?.setLoadMoreListener {
            loadData(false,  false)
        }


        // Retry from the network status view reloads page 1 with the overlay.
        mBinding.commonList.network.onRetryClick = {
            listHelper?.pageIndex=1
            loadData(true, true)
        }
    }

    /**
     * Read by the shareUsers observer when a page arrives; true replaces the list and false
     * appends to it.
     */
    private var isRefresh = true
    private fun loadData(isRefresh: Boolean, showLoading: Boolean) {
        // A load-more is recorded only when it sends a request.
        if (isRefresh) this.isRefresh = true

        if (isRefresh) {

            listHelper!!.pageIndex = 1
            viewModel.loadShareUsers(listHelper!!.pageIndex, showLoading)
        } else {

            // Load-more only sends a request when the list already has rows, so an empty list
            // never asks for a later page; this throws if the adapter is still null.
            if (!adapter?.data!!.isEmpty()) {
                this.isRefresh = false
                viewModel.loadShareUsers(listHelper!!.pageIndex, showLoading)
            }
        }
    }

    private fun initAdapter() {
        adapter = ShareManagerAdapter()
        // Binds the adapter to the refresh layout and RecyclerView; the refresh and load-more
        // listeners in initListener are attached to this helper.
        listHelper = LoadMoreHelper(this, mBinding.commonList.refreshLayout, mBinding.commonList.list, adapter)
        listHelper!!.bindRecyclerView()
        listHelper?.createEmptyView(
            com.lanrotro.basicmodule.R.layout.view_empty_list, layoutInflater
        )

        // The tapped row's bean is passed to the edit screen as a Serializable under the key
        // userInfo.
        adapter?.editListener = {
            val bundle = Bundle()
            bundle.putSerializable("userInfo", it)
            RouteNavigator.navigateWithFallback("/home/EditShareInfoActivity", bundle)
        }
        // Deletion goes through a confirmation dialog, not straight to the view model.
        adapter?.deleteListener = {
            showDeleteDialog(it)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // After a delete succeeds, page 1 is reloaded so the removed row disappears.
        viewModel.deleteSuccess.observe(this){

            loadData(true, true)
        }
        // Whatever the value, any running pull-to-refresh animation is ended, so the header never
        // stays spinning after a load finishes.
        viewModel.loading.observe(this) {
            if (it) {
                mBinding.commonList.network.visibility = View.VISIBLE
            } else {
                mBinding.commonList.network.visibility = View.GONE
            }
            //刷新动画结束
            if (mBinding.commonList.refreshLayout.isRefreshing) {
                mBinding.commonList.refreshLayout.finishRefresh()
            }
        }
        viewModel.shareUsers.observe(this) {
            // The isRefresh value set by loadData before the request decides whether this page
            // replaces the list or is appended to it.
            listHelper?.replaceData(it, isRefresh)

        }


        // Fires after getShareLink, which is called from the invite dialog, and opens the share
        // choice dialog with the link.
        viewModel.shareUrl.observe(this) {
            showShareChoice(it.url)
        }

    }

    /**
     * Used on Android 10 and later: it adds a PNG entry to the shared Downloads collection through
     * MediaStore, so no storage permission is needed.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveBitmapToMediaStore(bitmap: android.graphics.Bitmap, fileName: String) {
        val contentValues = android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val uri = contentResolver.insert(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        try {
            val outputStream: OutputStream? = contentResolver.openOutputStream(uri!!)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream?.close()

            ToastHelper.showMessageDefaults(this, "保存成功")
        } catch (e: IOException) {
            e.printStackTrace()

            ToastHelper.showMessageDefaults(this, "保存失败:" + e.message)
        }
    }

    /**
     * Used below Android 10: it writes straight into the public Downloads folder, which needs
     * WRITE_EXTERNAL_STORAGE; saveCallback checks for that first.
     */
    private fun saveBitmapToFile(bitmap: android.graphics.Bitmap, fileName: String) {
        @Suppress("DEPRECATION") val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        val file = File(directory, fileName)
        try {
            val outputStream = FileOutputStream(file)
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
            ToastHelper.showMessageDefaults(this, "保存成功")
        } catch (e: IOException) {
            e.printStackTrace()

            ToastHelper.showMessageDefaults(this, "保存失败:" + e.message)
        }
    }

    /**
     * Every poster uses the same file name, so on the file path a new save overwrites the earlier
     * poster.
     */
    private fun saveBitmap(bitmap: android.graphics.Bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, "share_poster.png")
        } else {
            saveBitmapToFile(bitmap, "share_poster.png")
        }
    }


    /**
     * The positive button calls deleteShareUser; the deleteSuccess observer then reloads the list.
     */
    private fun showDeleteDialog(bean: ShareManagerBean) {
        CommonDialog().apply {
            setTitleText("删除好友共享关联")
            setContent("确定删除与他/她的<font color='#FF5967'>共享关联</font>吗？确定删除后，对方也会同时与你解除关联")
            setPositiveText("删除")
            setPositiveClickAction {
                viewModel.deleteShareUser(bean)
            }
        }.show(supportFragmentManager, "delete_dialog")
    }

    /**
     * The share URL from showShareChoice is used as the poster's share text.
     */
    private fun showSharePoster(shareText: String) {
        SharePosterDialog().apply {

            this.shareText = shareText

            val userInfo = UserSessionManager.currentUser.nickname
            val toJson = Gson().toJson(UserSessionManager.currentUser)

            htmlText = ""
            // On Android 10 and later it saves at once; below that it saves only when the
            // permission is already granted, otherwise it requests it and permissionLauncher saves
            // posterBitmap on grant.
            saveCallback = { bitmap: android.graphics.Bitmap ->
                posterBitmap = bitmap
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    saveBitmap(bitmap)
                } else {
                    if (ContextCompat.checkSelfPermission(
                            this@ShareManagerActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } else {
                        saveBitmap(bitmap)
                    }
                }
            }
        }.let { DialogHelper.show(it, this) }
    }

    private fun showInviteDialog() {
        ChoiceInviteBookDialog().apply {
            // The selected ids are joined with commas, for example [3, 7, 9] becomes "3,7,9"; an
            // empty selection still calls getShareLink.
            onSelectionChanged = {

               var ids =""
                it.forEach {

                    if(ids.isEmpty()){
                        ids=it.toString()
                    }else{
                        ids += ","+it
                    }
                }
                this@ShareManagerActivity.viewModel.getShareLink(ids)
            }
        }.let { DialogHelper.show(it, this) }
    }

    /**
     * Choice 0 shares the link to a WeChat chat, 1 to WeChat Moments, and 2 opens the poster; any
     * other index does nothing.
     */
    private fun showShareChoice(shareUrl: String) {
        ShareChoiceDialog().apply {
            choiceCallback = {
                val context = this@ShareManagerActivity

                when (it) {
                    // Only errors and cancellation are reported to the user; start and success
                    // callbacks are left empty.
                    0 -> ShareHelper.shareWebLink(context, shareUrl, "用记账，见证我们的生活", "开启多人记账，记录我们的点滴，快来和我一起记录生活吧。", SHARE_MEDIA.WEIXIN, object : ShareListener {
                        override fun onStart() {
                        }

                        override fun onResult() {
                        }

                        override fun onError() {
                            ToastHelper.showMessageDefaults(context, "分享失败")
                        }

                        override fun onCancel() {
                            ToastHelper.showMessageDefaults(context, "分享取消")
                        }
                    })

                    // Same as choice 0 except that the target is WEIXIN_CIRCLE.
                    1 -> ShareHelper.shareWebLink(context, shareUrl, "用记账，见证我们的生活", "开启多人记账，记录我们的点滴，快来和我一起记录生活吧。", SHARE_MEDIA.WEIXIN_CIRCLE, object : ShareListener {
                        override fun onStart() {
                        }

                        override fun onResult() {
                        }

                        override fun onError() {
                            ToastHelper.showMessageDefaults(context, "分享失败")
                        }

                        override fun onCancel() {
                            ToastHelper.showMessageDefaults(context, "分享取消")
                        }
                    })

                    2 ->                         showSharePoster(shareUrl)


                }

            }
        }.let { DialogHelper.show(it, this) }
    }

    /**
     * Delivered on the main thread, so it can reload the list and touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        loadData(true, true)
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
