/*
 * Previews a cover image passed in through extras and lets the user pick a border from a
 * four-column grid. Confirming asks the view model to upload the cover. When the uploaded URL
 * comes back through LiveData, the screen returns the cover URL, border id and border image URL
 * with RESULT_OK and finishes. coverUrl holds the input URL first, then the uploaded one.
 * selectedCover is set by grid taps and read when the result is built.
 */
package com.miririo.mod_main.module.book

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookImageCoverBorderBean
import com.miririo.mod_main.databinding.ActivityBookImageDiyConfirmBinding
import image.ImageLoader

@Route(path = "/home/BookImageDiyConfirmActivity")
class BookImageDiyConfirmActivity :
    BaseViewMvvmActivity<ActivityBookImageDiyConfirmBinding, BookImageDiyConfirmViewModel>() {

    /**
     * While this is empty, the confirm button is disabled and the default cover is shown.
     */
    private var coverUrl: String = ""
    private var borderAdapter: BookImageBorderAdapter? = null


    /**
     * Stays null until a border is tapped. In that case the result carries id 0 and an empty
     * border URL.
     */
    private var selectedCover: BookImageCoverBorderBean? = null

    override fun getViewBinding(): ActivityBookImageDiyConfirmBinding = ActivityBookImageDiyConfirmBinding.inflate(layoutInflater)

    /**
     * If the extras or the key are missing, coverUrl stays empty.
     */
    override fun initParams() {
        intent?.extras?.let {
            coverUrl = it.getString(EXTRA_INPUT_COVER, "") ?: ""
        }
    }

    override fun onRestoreState(state: Bundle?) {
        setTitle("自定义图片")
    }

    override fun initViewListener() {
        mBinding.confirmText.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Each resume builds a fresh adapter with no highlighted border and requests the border list
     * again.
     */
    override fun onResume2() {
        updateCoverPreview()
        initBorderAdapter()
        viewModel.loadBorderList()
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // The border list fills the grid. An uploaded URL ends the screen with a result.
        viewModel.getBorderList().observe(this) { onBorderListChanged(it) }
        viewModel.getUploadedCoverUrl().observe(this) { onCoverChanged(it) }
    }

    private fun initBorderAdapter() {
        borderAdapter = BookImageBorderAdapter()
        borderAdapter?.selectedImageUrl = ""
        val layoutManager = GridLayoutManager(this, 4)
        mBinding.frameList.layoutManager = layoutManager
        mBinding.frameList.adapter = borderAdapter
        // Records the tapped bean, then redraws the whole grid so the earlier highlight clears. It
        // also draws the border over the preview, with no placeholder or error image.
        borderAdapter?.setOnItemClickListener { _, view, position ->
            val cover = borderAdapter?.getItem(position) ?: return@setOnItemClickListener
            selectedCover = cover
            borderAdapter?.selectedImageUrl = cover.image_url
            borderAdapter?.notifyDataSetChanged()
            ImageLoader.load(mBinding.previewCoverBorder, cover.image_url, 0, 0)
        }
    }

    private fun updateCoverPreview() {
        if (coverUrl.isNotEmpty()) {
            ImageLoader.load(mBinding.previewCover, coverUrl, R.drawable.book_image_default, R.drawable.book_image_default)

            setConfirmEnabled(true)
        } else {
            mBinding.previewCover.setImageResource(R.drawable.book_image_default)
            setConfirmEnabled(false)
        }
    }

    private fun onConfirmClick(v: View) {
        // Ignores the click when no cover URL is set, so no upload is started.
        if (coverUrl.isNotEmpty()) {
            viewModel.uploadLedgerCover(coverUrl)
        }
    }

    private fun onBorderListChanged(borderList: ArrayList<BookImageCoverBorderBean>?) {
        borderAdapter?.setList(borderList)
    }

    // Once the uploaded cover URL arrives, hand it back to the caller together with the chosen border.
    private fun onCoverChanged(coverUrl: String?) {
        // A null or empty URL sends no result and leaves the screen open.
        this.coverUrl = coverUrl ?: ""
        if (this.coverUrl.isNotEmpty()) {
            val resultIntent = Intent().apply {
                putExtra(EXTRA_RESULT_COVER, this@BookImageDiyConfirmActivity.coverUrl)
                // 0 means no border was chosen.
                putExtra(EXTRA_RESULT_COVER_BORDER_ID, selectedCover?.id ?: 0)
                putExtra(EXTRA_RESULT_COVER_BORDER, selectedCover?.image_url ?: "")
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        mBinding.confirmText.isEnabled = enabled
    }

    /**
     * Keys shared with the caller, which passes the input cover and reads back the upload result.
     */
    companion object {
        const val EXTRA_INPUT_COVER = "extra_input_cover"
        const val EXTRA_RESULT_COVER = "extra_result_cover"
        const val EXTRA_RESULT_COVER_BORDER = "extra_result_cover_border"
        const val EXTRA_RESULT_COVER_BORDER_ID = "extra_result_cover_border_id"
    }
}
