/*
 * Runs a bill import screen: the user picks a bill source from a horizontal list, then an Excel or
 * CSV file, which is copied into the cache directory and passed with the source id to the view
 * model's importBillFile. A timed progress animation fills the wait until the view model's
 * importResult or errorMessage arrives, and a result enables the button that opens the preview
 * screen. A source must be selected before a file is accepted. selectedSource, selectedUri,
 * fileName, fileDescription and inputLogId are kept on the activity and read when the preview is
 * opened. The activity finishes when the preview returns RESULT_OK.
 */
package com.miririo.mod_main.module.input_bill

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill4.BillVO
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BillImportResultBean
import com.miririo.mod_main.bean.BillSourceBean
import com.miririo.mod_main.databinding.ActivityInputBillBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import http.user.UserRequestParams
import java.io.File
import java.io.FileOutputStream
import image.ImageLoader

/**
 * Reached through RouteNavigator by this path. Builds its views from ActivityInputBillBinding and
 * takes its data from InputBillViewModel.
 */
@Route(path = "/home/InputBillActivity")
class InputBillActivity : BaseViewMvvmActivity<ActivityInputBillBinding, InputBillViewModel>() {

    /**
     * onActivityResult uses these request codes to tell the file picker's result from the
     * preview's result.
     */
    companion object {
        const val REQUEST_CODE_PICK_FILE = 5010
        const val REQUEST_CODE_PREVIEW = 5011
    }

    private lateinit var billSourceAdapter: BillSourceAdapter
    /**
     * Stays null until selectSource runs. onActivityResult rejects any file while it is null, and
     * only its title survives onSaveInstanceState.
     */
    private var selectedSource: BillSourceBean? = null

    /**
     * The running fake progress loop. The import result, an error and a failed copy each cancel
     * it, so it cannot overwrite their progress value.
     */
    private var progressJob: Job? = null
    private var selectedUri: Uri? = null
    /**
     * Refilled by observeViewModel. A null list from the view model becomes an empty list.
     */
    private var parsedBills: ArrayList<BillVO> = arrayListOf()
    private var pendingBills: ArrayList<BillVO> = arrayListOf()
    private var failedBills: ArrayList<BillVO> = arrayListOf()
    /**
     * Runs on the main thread so the progress loop can touch views. It is cancelled in onDestroy,
     * which also stops any running animation.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    override fun getViewBinding(): ActivityInputBillBinding {
        return ActivityInputBillBinding.inflate(layoutInflater)
    }

    override fun initConfig() {
    }

    /**
     * Reloads the source list on every resume. The observers in observeSourceList and restoreState
     * react to each new list.
     */
    override fun onResume2() {
        viewModel.loadBillSourceList()
    }

    override fun initViewListener() {
        val recordView = mBinding.tvRecord
        // Ignores repeated clicks within 600 ms
        var isSingleClick = false
        recordView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                RouteNavigator.navigate("/home/InputBillRecordActivity")
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Cancels the animation before setting 100 so it cannot be pushed back below 100. Keeps
        // log_id for openPreview and enables the result button.
        viewModel.importResult.observe(this) { result ->
            progressJob?.cancel()
            inputLogId = result.log_id
            mBinding.progressAnalysis.updateProgress(100, colorOf(com.lanrotro.basicmodule.R.color.colorTheme))
            mBinding.tvAnalysisStatus.text = "解析完成，点击查看解析结果并导入吧！"
            mBinding.flViewResult.isEnabled = true
        }
        // A blank message is ignored. Any other message resets the progress to 0 and disables the
        // result button until a new import succeeds.
        viewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrBlank()) {
                progressJob?.cancel()
                mBinding.progressAnalysis.updateProgress(0, colorOf(com.lanrotro.basicmodule.R.color.colorTheme))
                mBinding.tvAnalysisStatus.text = message
                mBinding.flViewResult.isEnabled = false
            }
        }
    }

    /**
     * setupRecycler runs before observeSourceList because that observer writes into the lateinit
     * billSourceAdapter.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("账单导入")
        setupRecycler()
        bindClickListeners()
        restoreState(savedInstanceState)
        observeViewModel()
        observeSourceList()
    }

    private fun setupRecycler() {
        billSourceAdapter = BillSourceAdapter()
        mBinding.rvBillSource.apply {
            layoutManager = LinearLayoutManager(this@InputBillActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = billSourceAdapter
        }
        // Looks up the tapped item by its adapter position and makes it the selected source.
        billSourceAdapter.setOnItemClickListener { _, _, position ->
            val item = billSourceAdapter.getItem(position)
            selectSource(item)
        }
    }

    private fun bindClickListeners() {
        mBinding.llChoiceDefault.setOnClickListener {
            setListVisible(true)
        }
        mBinding.flAddFile.setOnClickListener {
            openFilePicker()
        }
        mBinding.flViewResult.setOnClickListener {
            if (mBinding.flViewResult.isEnabled) {
                openPreview()
            }
        }
    }

    private fun observeSourceList() {
        viewModel.billSourceList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                mBinding.rvBillSource.visibility = View.GONE
            } else {
                mBinding.rvBillSource.visibility = View.VISIBLE
                billSourceAdapter.setNewInstance(list.toMutableList())
            }
        }
    }

    /**
     * Also called by refreshSourceUi, which hides the list once a source has been picked.
     */
    fun setListVisible(visible: Boolean) {
        mBinding.rvBillSource.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing while no source is selected. Both hint texts are formatted with the source
     * title.
     */
    private fun refreshSourceUi() {
        val source = selectedSource ?: return
        mBinding.llChoiceDefault.visibility = View.VISIBLE
        setListVisible(false)
        ImageLoader.load(mBinding.ivSelectedSourceIcon, source.image_url)
        mBinding.tvSelectedSourceLabel.text = source.title
        mBinding.tvInputBillHint.text =
            getString(R.string.input_bill_hint_import_fmt, source.title)
        mBinding.tvAnalysisBillHint.text =
            getString(R.string.input_bill_hint_analysis_fmt, source.title)
    }

    private fun openFilePicker() {
        // Accepts any MIME type, so the extension check in onActivityResult is the only file type
        // filter.
        val intent = android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(android.content.Intent.CATEGORY_OPENABLE)

            // 允许任意类型
            type = "*/*"
        }

        startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checks run in this order: URI, file name, extension, selected source, copy, request.
        // selectedUri and fileName are updated even when a later check rejects the file.
        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            selectedUri = uri
            try {
                // A failure to persist the permission is ignored, and the import continues.
                contentResolver.takePersistableUriPermission(
                    uri,
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } catch (_: Exception) {
            }
            // A failed name lookup gives an empty name, which then fails the extension check.
            fileName = getFileName(uri).orEmpty()

            // 文件类型校验
            if (!fileName.endsWith(".xlsx", true) &&
                !fileName.endsWith(".xls", true) &&
                !fileName.endsWith(".csv", true)
            ) {
                android.widget.Toast.makeText(this, "请选择 Excel 或 CSV 文件", android.widget.Toast.LENGTH_SHORT).show()
                return
            }

            // 需要先选来源账单
            val source = selectedSource
            if (source == null) {
                android.widget.Toast.makeText(this, "请先选择账单来源", android.widget.Toast.LENGTH_SHORT).show()
                return
            }

            // The animation starts before the copy, so a failed copy must cancel it and reset the
            // progress to 0.
            showUploadStarted(fileName)
            val tempFile = copyToCache(uri)
            if (tempFile == null || !tempFile.exists()) {
                progressJob?.cancel()
                mBinding.progressAnalysis.updateProgress(0, colorOf(com.lanrotro.basicmodule.R.color.colorTheme))
                mBinding.tvAnalysisStatus.text = "无法读取文件"
                android.widget.Toast.makeText(this, "无法读取文件", android.widget.Toast.LENGTH_SHORT).show()
                return
            }

            // Sends the source id under "source_id". The map is passed through
            // UserRequestParams.addUserParams, and its result goes to the view model.
            val map = HashMap<String, Any>()
            map["source_id"] = source.id
            val params = UserRequestParams.addUserParams(map)

            viewModel.importBillFile(tempFile, params)
        }
        // Closes this screen once the preview reports that it finished successfully.
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Filled from the view model's sourceInfo and passed to the preview. inputLogId stays 0 until
     * an import result arrives.
     */
    private var fileDescription: String = ""
    private var fileName: String = ""
    private var inputLogId: Int = 0
    /**
     * Reads the provider's DISPLAY_NAME column. A null cursor, no rows or any exception all give
     * null.
     */
    private fun getFileName(uri: Uri): String? {
        var name: String? = null
        try {
            val cursor = contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
            cursor?.use {
                val nameIndex = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                if (it.moveToFirst()) {
                    name = it.getString(nameIndex)
                }
            }
        } catch (_: Exception) {
        }
        return name
    }

    private fun showUploadStarted(fileName: String) {
        mBinding.tvAnalysisBillHint.visibility = View.GONE
        mBinding.llInputAnalysis.visibility = View.VISIBLE
        mBinding.tvAnalysisFileName.text = fileName
        mBinding.progressAnalysis.updateProgress(0, colorOf(com.lanrotro.basicmodule.R.color.colorTheme))
        mBinding.tvAnalysisStatus.text = "正在上传文件..."
        mBinding.flViewResult.isEnabled = false
        startProgressAnimation()
    }

    /**
     * Every 150 ms the progress grows by a random 5–10 and is capped at 90. For example
     * 0→7→15→…→90 takes 9 to 18 steps, about 1.35–2.7 s. The status text changes at 30 and 60. The
     * bar then rests at 90 until importResult or errorMessage sets it.
     */
    private fun startProgressAnimation() {
        progressJob?.cancel()
        progressJob = mainScope.launch {
            var progress = 0
            while (progress < 90) {
                delay(150)
                progress = minOf(progress + (5..10).random(), 90)
                mBinding.progressAnalysis.updateProgress(progress, colorOf(com.lanrotro.basicmodule.R.color.colorTheme))
                mBinding.tvAnalysisStatus.text = when {
                    progress < 30 -> "正在上传文件..."
                    progress < 60 -> "服务器解析中..."
                    else -> "正在处理数据..."
                }
            }
        }
    }

    private fun colorOf(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    /**
     * Uses only the last segment of the display name, rejects "", "." and "..", and falls back to
     * a timestamped name. A copy with the same name overwrites the earlier one.
     */
    private fun copyToCache(uri: Uri): File? {
        return try {
            val name = getFileName(uri)
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: "temp_file_${System.currentTimeMillis()}"
            val file = File(cacheDir, name)
            // Returns null unless the canonical path lies inside cacheDir.
            if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                return null
            }
            // If the provider gives no stream, nothing is copied and the File is still returned.
            // The caller's exists() check catches this case.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Repeats the enabled check made at the click site, so the method can be called from
     * elsewhere.
     */
    private fun openPreview() {
        if (!mBinding.flViewResult.isEnabled) {
            return
        }
        val bundle = Bundle().apply {
            putString("extra_file_desc", fileDescription)
            putString("extra_file_path", selectedUri?.path)
            putString("extra_file_name", fileName)
            // Sends the source id under "extra_file_type", or 0 when no source is selected.
            putInt("extra_file_type", selectedSource?.id ?: 0)
            putInt("extra_input_log_id", inputLogId)
        }
        RouteNavigator.navigateForResult(this, "/home/InputBillPreviewActivity", bundle, REQUEST_CODE_PREVIEW)
    }

    /**
     * Only the source title is restored. Selection waits until the view model delivers a list
     * containing that title. Default texts are set only on a fresh start.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val savedTitle = savedInstanceState?.getString("currentSource")
        if (savedTitle != null) {
            // This observer stays registered, but only the first list that contains the saved
            // title selects the matching source again.
            var restored = false
            viewModel.billSourceList.observe(this) { list ->
                if (list == null || restored) return@observe
                val matched = list.firstOrNull { it.title == savedTitle } ?: return@observe
                restored = true
                selectSource(matched)
            }
            return
        }
        mBinding.tvInputNotify.text = getString(R.string.input_bill_notify_common)
        mBinding.tvInputBillHint.text = getString(R.string.input_bill_hint_import_default)
        mBinding.tvAnalysisBillHint.text = getString(R.string.input_bill_hint_analysis_default)
    }

    private fun observeViewModel() {
        // payList, incomeList and duplicateList map to parsedBills, pendingBills and failedBills
        // in that order.
        viewModel.payList.observe(this) { list ->
            parsedBills = list ?: arrayListOf()
        }
        viewModel.incomeList.observe(this) { list ->
            pendingBills = list ?: arrayListOf()
        }
        viewModel.duplicateList.observe(this) { list ->
            failedBills = list ?: arrayListOf()
        }
        // A blank value is ignored, so the last non-blank description is kept.
        viewModel.sourceInfo.observe(this) { info ->
            if (!info.isNullOrBlank()) {
                fileDescription = info
            }
        }
        // Runs in addition to the errorMessage observer in initResponseListener. Both set the
        // status text and disable the result button.
        viewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrBlank()) {
                mBinding.tvAnalysisStatus.text = message
                mBinding.flViewResult.isEnabled = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores only the title. selectedUri, fileName and the progress state are not saved.
        outState.putString("currentSource", selectedSource?.title)
    }

    /**
     * Runs after refreshSourceUi has filled the hint texts. It then shows the add-file area and
     * hides the import hint.
     */
    private fun selectSource(source: BillSourceBean) {
        selectedSource = source
        refreshSourceUi()
        mBinding.llInputAdd.visibility = View.VISIBLE
        mBinding.tvInputBillHint.visibility = View.GONE
    }
}
