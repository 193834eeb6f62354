/*
 * Shows the user's invite screen and lets them share an invite link or save a poster image. Each
 * resume asks the view model for invite info, and the observer fills the rule list, the record
 * list, the counts, `inviteUrl` and `useDay`. The share dialogs later read `inviteUrl` and
 * `useDay`. The invite button opens a choice dialog that leads to a WeChat link share or the
 * poster dialog. Saving a poster uses MediaStore on Android Q and later; on older versions it
 * writes to the public Downloads folder, after the write-storage permission is held or granted.
 */
package com.miririo.mod_main.module.invite

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.manager.ScollLinearLayoutManager
import com.miririo.mod_main.bean.InviteList
import com.miririo.mod_main.databinding.ActivityInvistBinding
import com.miririo.mod_main.module.bk_together.ShareChoiceDialog
import com.miririo.mod_main.module.bk_together.SharePosterDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import dialog.DialogHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.share.ShareHelper
import app.share.ShareListener
import app.user.session.UserSessionManager
import app.util.ToastUtils as ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 类描述:邀请界面
 **/
@Route(path = "/home/InviteActivity")
class InviteActivity : BaseViewMvvmActivity<ActivityInvistBinding, InviteViewModel>() {
    /**
     * Holds the last poster from the save callback so the permission result can still save it;
     * stays null until the poster dialog delivers one.
     */
    private var posterBitmap: Bitmap? = null
    /**
     * Empty until invite info arrives; while empty, the invite button shows an error toast instead
     * of the share choices.
     */
    private var inviteUrl = ""
    /**
     * Number of days put into the poster text; stays 1 until invite info arrives.
     */
    private var useDay = 1
    /**
     * The info observer calls setList on it, so initRuleList must run before the first info is
     * delivered, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var ruleAdapter: InviteRuleAdapter

    //返回结果回调处理器
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Registered as a field initializer, so it exists before the activity starts, as the
            // Activity Result API requires.
            onPermissionResult(it)
        }

    //可以自己处理返回值结果
    private fun onPermissionResult(granted: Boolean) {
        // On grant this saves the pending poster; if no poster was stored, nothing happens.
        if (granted) {
            posterBitmap?.let { savePoster(it) }
        } else {
            ToastUtil.showMessage(this, "权限被拒")
        }
    }

    override fun getViewBinding() = ActivityInvistBinding.inflate(layoutInflater)

    override fun onResume2() {
        // Fetching again on every resume refreshes the counts and records after the user comes
        // back from sharing.
        viewModel.getInviteInfo()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Only builds the rule list here; savedInstanceState is not read.
        initRuleList()
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.inviteInfo.observe(this) {
            inviteUrl = it.url
            useDay = it.use_day
            ruleAdapter.setList(it.config)
            // A null list and an empty list both hide the record frame and show the empty image.
            if (it.list != null && it.list!!.isNotEmpty()) {
                showInviteList(it.list!!)
                mBinding.flRecord.visibility = View.VISIBLE
                mBinding.ivEmpty.visibility = View.GONE
            } else {
                mBinding.flRecord.visibility = View.GONE
                mBinding.ivEmpty.visibility = View.VISIBLE
            }
            mBinding.tvInviteNum.text = it.num.toString()
            mBinding.tvInviteDay.text = it.days.toString()
        }
    }

    private fun showInviteList(inviteList: ArrayList<InviteList>) {
        val adapter: BaseQuickAdapter<InviteList, BaseViewHolder>
        //记录超过4条时使用自动滚动列表
        if (inviteList.size > 4) {
            // This adapter takes the list in its constructor, while the normal adapter gets it
            // through setList below.
            adapter = InviteRecordAdapter(this, inviteList)
            val layoutManager = ScollLinearLayoutManager(this).apply {
                speedFactor = 25f
                setOrientation(LinearLayoutManager.VERTICAL)
            }
            mBinding.rvOpenRecord.run {
                this.layoutManager = layoutManager
                setHasFixedSize(false)
                this.adapter = adapter
                // The target lies far past any real record count, so together with speedFactor
                // this starts a slow, long-running scroll instead of a jump to a real row.
                smoothScrollToPosition(Int.MAX_VALUE - 1)
            }
        }else{
            adapter = InviteRecordNormalAdapter()
            adapter.setList(inviteList)
            mBinding.rvOpenRecord.run {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    override fun initListener() {
        //600毫秒内的重复点击不响应
        var isInviteClicking = false
        mBinding.tvInvite.setOnClickListener {
            MainScope().launch {
                // Example: a click at 0 ms is handled and sets the flag, a click at 300 ms is
                // dropped, and a click at 650 ms is handled again.
                if (isInviteClicking) return@launch
                if (inviteUrl.isEmpty()) {
                    ToastUtil.showMessage(this@InviteActivity, "邀请链接有问题，请退出页面重新进入")
                } else {
                    showShareChoiceDialog()
                }
                isInviteClicking = true
                delay(600L)
                isInviteClicking = false
            }
        }
        // Returning true consumes every touch on the shadow view, so touches never reach the views
        // beneath it.
        mBinding.viewShadow.setOnTouchListener { v, event -> true }
        var isRuleClicking = false
        mBinding.tvRule.setOnClickListener {
            MainScope().launch {
                if (isRuleClicking) return@launch
                showRuleDialog()
                isRuleClicking = true
                delay(600L)
                isRuleClicking = false
            }
        }
    }


    private fun initRuleList() {
        // 初始化recyclerView
        ruleAdapter = InviteRuleAdapter()
        mBinding.rvRuleList.run {
            adapter = ruleAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }


    //分享邀请图弹窗
    private fun showSharePosterDialog() {
        val dialog = SharePosterDialog().apply {
            shareText = inviteUrl
            // The font tag colours the current user's nickname, and useDay fills in the day count.
            htmlText = "我是<font color='#4CBAFF'>${UserSessionManager.getCurrentUser().nickname}</font>，我已经在记账猪累计记账${useDay}天了<br>快来和我一起体验自动记账吧。"
            // The bitmap is stored before the version check so the permission callback can save it
            // if permission is requested.
            saveCallback = { bitmap ->
                posterBitmap = bitmap
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    savePoster(bitmap)
                } else {
                    if (ContextCompat.checkSelfPermission(
                            this@InviteActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    } else {
                        savePoster(bitmap)
                    }
                }
            }
        }
        DialogHelper.show(dialog, this)
    }

    private fun showRuleDialog() {
        DialogHelper.show(InviteRuleDialog(), this)
    }

    //选择分享方式弹窗
    private fun showShareChoiceDialog() {
        val dialog = ShareChoiceDialog().apply {
            // The dialog reports an index: 0 shares to a WeChat chat, 1 to WeChat Moments and 2
            // opens the poster dialog; any other value does nothing.
            choiceCallback = {
                when (it) {
                    0 -> {
                        ShareHelper.shareWebLink(
                            this@InviteActivity, inviteUrl, "记账只是形式，存钱才是目的",
                            "快来和我一起体验这款适合年轻人的免费自动记账工具吧。",
                            SHARE_MEDIA.WEIXIN, object : ShareListener {
                                override fun onStart() {}
                                override fun onCancel() {
                                    ToastUtil.showMessage(this@InviteActivity, "分享取消")
                                }

                                override fun onError() {
                                    ToastUtil.showMessage(this@InviteActivity, "分享失败")
                                }

                                override fun onResult() {}
                            }
                        )
                    }

                    1 -> {
                        ShareHelper.shareWebLink(
                            this@InviteActivity, inviteUrl, "记账只是形式，存钱才是目的",
                            "快来和我一起体验这款适合年轻人的免费自动记账工具吧。",
                            SHARE_MEDIA.WEIXIN_CIRCLE, object : ShareListener {
                                override fun onStart() {}
                                override fun onCancel() {
                                    ToastUtil.showMessage(this@InviteActivity, "分享取消")
                                }

                                override fun onError() {
                                    ToastUtil.showMessage(this@InviteActivity, "分享失败")
                                }

                                override fun onResult() {}
                            }
                        )
                    }

                    2 -> {
                        showSharePosterDialog()
                    }
                }
            }
        }
        DialogHelper.show(dialog, this)
    }

    private fun saveBitmapToMediaStore(bitmap: Bitmap, displayName: String) {
        val resolver = contentResolver
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        contentValues.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DOWNLOADS
        )
        // Uses MediaStore.Downloads and RELATIVE_PATH, which exist only from Q; savePoster calls
        // this method only on Q and later.
        val imageUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        try {
            val outputStream = resolver.openOutputStream(imageUri!!)
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream?.close()
            ToastUtil.showMessage(this, "保存成功")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.showMessage(this, "保存失败:${e.message}")
        }
    }

    private fun saveBitmapToDownloads(bitmap: Bitmap, fileName: String) {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The file name is fixed, so FileOutputStream overwrites an earlier poster with the same
        // name in Downloads.
        val file = File(downloadsDir.toString(), fileName)
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            ToastUtil.showMessage(this, "保存成功")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtil.showMessage(this, "保存失败:${e.message}")
        }
    }

    //保存海报图片
    private fun savePoster(bitmap: Bitmap) {
        // This split matches the one in the save callback, so on versions before Q this point is
        // reached only after the write permission was held or granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, "share_invite_poster.png")
        } else {
            saveBitmapToDownloads(bitmap, "share_invite_poster.png")
        }
    }
}
