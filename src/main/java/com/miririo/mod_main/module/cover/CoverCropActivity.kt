/*
 * Shows an image from a caller-given path under a crop overlay, and on confirm writes the selected
 * area as a masked PNG and returns its path. `start` launches the screen for a result, passing the
 * input path and a `type` flag. `onRestoreState` loads the image, picks a circle or
 * rounded-rectangle overlay mode from `type` and wires the two buttons. `cropAndSave` cuts from
 * the ImageView's drawing cache, so the crop is taken in on-screen view pixels, not in the source
 * file's pixels.
 */
package com.miririo.mod_main.module.cover

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import com.miririo.mod_base.base.mvvm.BaseViewModel
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.ActivityCoverCropBinding
import com.miririo.mod_main.widget.CoverCropOverlayView
import image.ImageLoader
import java.io.File
import java.io.FileOutputStream

class CoverCropActivity : BaseViewMvvmActivity<ActivityCoverCropBinding, BaseViewModel>() {

    companion object {
        const val EXTRA_INPUT_PATH = "extra_input_path"
        const val EXTRA_OUTPUT_PATH = "extra_output_path"

        /**
         * The result comes back to the caller's onActivityResult with `requestCode`, and the saved
         * file's path is under EXTRA_OUTPUT_PATH.
         */
        fun start(
            context: Activity, inputPath: String, requestCode: Int, type: Int = 0
        ) {
            val intent = Intent(context, CoverCropActivity::class.java)
            intent.putExtra(EXTRA_INPUT_PATH, inputPath)
            intent.putExtra("type", type)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read once from the intent; a missing extra gives an empty string, which is still handed to
     * ImageLoader.
     */
    val inputPath: String by lazy {
        intent.getStringExtra(EXTRA_INPUT_PATH) ?: ""
    }

    /**
     * 1 selects circle cropping; any other value, including an absent extra (0), selects the
     * rounded rectangle.
     */
    val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        ImageLoader.load(
            mBinding.ivImage, inputPath, R.drawable.book_image_default, R.drawable.book_image_default
        )
        if (type == 1) {
            mBinding.cropOverlay.cropMode = CoverCropOverlayView.CropMode.CIRCLE

        } else {
            mBinding.cropOverlay.cropMode = CoverCropOverlayView.CropMode.ROUNDED_RECT
        }
        mBinding.tvCancel.setOnClickListener({
            onBackClick(this, it)
        })
        mBinding.tvConfirm.setOnClickListener({
            onCropClick(this, it)
        })
    }

    private fun onCropClick(coverCropActivity: CoverCropActivity, it: View) {
        cropAndSave()
    }

    private fun onBackClick(coverCropActivity: CoverCropActivity, it: View) {
        finish()
    }

    /**
     * If the drawing cache is null, it returns with no result set and the screen stays open.
     */
    fun cropAndSave() {
        val imageView = mBinding.ivImage
        imageView.setDrawingCacheEnabled(true)
        imageView.buildDrawingCache()
        val bitmap: Bitmap = imageView.getDrawingCache() ?: return

        // 获取裁剪区域（基于ImageView尺寸）
        val cropRect =
            mBinding.cropOverlay.getScaledCropRect(bitmap.width.toFloat(), bitmap.height.toFloat())

        // 确保裁剪区域在图片范围内
        val left = cropRect.left.toInt().coerceAtLeast(0)
        // Left and top are only clamped at 0, and width and height are capped at the right and
        // bottom edges; e.g. bitmap width 1080, rect left -10, width 1100 gives left 0 and width
        // min(1100, 1080) = 1080.
        val top = cropRect.top.toInt().coerceAtLeast(0)
        val width = cropRect.width().toInt().coerceAtMost(bitmap.width - left)
        val height = cropRect.height().toInt().coerceAtMost(bitmap.height - top)

        // 裁剪图片
        val croppedBitmap = Bitmap.createBitmap(bitmap, left, top, width, height)

        // 释放缓存
        imageView.setDrawingCacheEnabled(false)

        // 创建圆角矩形或圆形Bitmap
        val finalBitmap =
            Bitmap.createBitmap(croppedBitmap.width, croppedBitmap.height, Bitmap.Config.ARGB_8888)
        // A fresh ARGB_8888 bitmap has alpha, so whatever falls outside the clip path stays
        // transparent.
        val canvas = Canvas(finalBitmap)
        canvas.drawColor(Color.TRANSPARENT)

        // 绘制圆角矩形或圆形
        val path = Path()
        // A circle is used if either the overlay reports circle mode or `type` is 1.
        if (mBinding.cropOverlay.isCircleMode || (type == 1)) {
            // 圆形
            val radius = minOf(croppedBitmap.width, croppedBitmap.height) / 2f
            // The radius comes from the shorter side; a 400x300 crop gives radius 150 at
            // (200,150), so the side strips become transparent.
            path.addCircle(croppedBitmap.width / 2f, croppedBitmap.height / 2f, radius, Path.Direction.CW)
        } else {
            val halfRect= RectF(0f,0f, croppedBitmap.width.toFloat(), croppedBitmap.height.toFloat())
            // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left: 2dp
            // top-left and bottom-left, 23dp on both right corners.
            path.addRoundRect(halfRect,floatArrayOf(dpToPx(2f),dpToPx(2f),dpToPx(23f),dpToPx(23f),dpToPx(23f),dpToPx(23f),dpToPx(2f),dpToPx(2f)),Path.Direction.CW)
        }

        canvas.save()
        // Clipping before drawing confines the bitmap to the path, and save/restore scopes the
        // clip to this one draw.
        canvas.clipPath(path)
        canvas.drawBitmap(croppedBitmap, 0f, 0f, null)
        canvas.restore()

        // 保存到缓存目录下的临时文件
        val outputFile = File.createTempFile("cover_crop_", ".png", this.cacheDir)
        FileOutputStream(outputFile).use {
            // PNG keeps the transparent corners; as a lossless format it ignores the quality
            // value.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // The temp file in cacheDir is not removed here; the caller reads it by absolute path.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_OUTPUT_PATH, outputFile.absolutePath) })
        finish()
    }

    override fun onStart2() {

    }

    override fun getViewBinding(): ActivityCoverCropBinding {
        return ActivityCoverCropBinding.inflate(layoutInflater)
    }


    override fun onResume2() {

    }

    /**
     * Example: at density 3.0, 23dp becomes 69px.
     */
    fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    override fun initViewListener() {

    }

}
