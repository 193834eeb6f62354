/*
 * Shows a QR code built from shareText with an HTML note, and hands a bitmap drawn from the poster
 * layout to saveCallback when save is tapped. onCreate restores shareText and htmlText from saved
 * state before building the QR bitmap, and onViewCreated then puts that bitmap and text into the
 * inflated binding. The QR code is built once in onCreate, so shareText must be set before the
 * dialog is created. Cancel and save both dismiss the dialog, and a flag ignores repeat taps for
 * 600 ms.
 */
package com.miririo.mod_main.module.bk_together

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import qrcode.QrCodeUtils
import app.util.DensityUtils
import com.miririo.mod_main.databinding.DialogSharePosterBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SharePosterDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var mBinding: DialogSharePosterBinding

    var posterBitmap: Bitmap? = null
    /**
     * Receives the rendered poster; when null, save only dismisses the dialog.
     */
    var saveCallback: ((Bitmap) -> Unit)? = null
    /**
     * Shown through Html.fromHtml and kept in instance state; an empty value leaves the note
     * blank.
     */
    var htmlText: String = ""
    var shareText: String = ""

    private fun bindClickListeners() {

        //取消点击
        var isCancelClick = false
        // The flag is shared by every launched coroutine, and the 600 ms delay clears it, so taps
        // within that window return early.
        mBinding.cancelImage.setOnClickListener {
            MainScope().launch {
                if (isCancelClick) return@launch
                dismissAllowingStateLoss()
                isCancelClick = true
                delay(600)
                isCancelClick = false
            }
        }

        //保存点击
        var isSaveClick = false
        mBinding.saveImage.setOnClickListener {
            MainScope().launch {
                if (isSaveClick) return@launch
                // Rendering comes before dismissal, while the binding still holds the QR image and
                // text.
                val bitmap = renderPoster()
                saveCallback?.invoke(bitmap)
                dismissAllowingStateLoss()
                isSaveClick = true
                delay(600)
                isSaveClick = false
            }
        }
    }

    private fun renderPoster(): Bitmap {
        // UNSPECIFIED specs let the layout take its natural content size, whatever the window
        // width; for example, 600×900 px gives a 600×900 ARGB_8888 bitmap of 2,160,000 bytes, and
        // a zero dimension makes createBitmap throw.
        mBinding.posterLayout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        mBinding.posterLayout.layout(
            0,
            0,
            mBinding.posterLayout.measuredWidth,
            mBinding.posterLayout.measuredHeight
        )

        val bitmap = Bitmap.createBitmap(
            mBinding.posterLayout.measuredWidth,
            mBinding.posterLayout.measuredHeight,
            android.graphics.Bitmap.Config.ARGB_8888
        )
        val canvas = android.graphics.Canvas(bitmap)
        mBinding.posterLayout.draw(canvas)
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置样式
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

        val iconBitmap =
            BitmapFactory.decodeResource(resources, com.miririo.mod_main.R.drawable.share_logo)

        // Restoring before the QR build lets a recreated dialog produce the same code.
        savedInstanceState?.let {
            shareText = it.getString("shareText", shareText)
            htmlText = it.getString("htmlText", htmlText)
        }

        // The QR size is 80 dp converted to pixels.
        posterBitmap = QrCodeUtils.createQrCode(
            shareText,
            DensityUtils.dpToPx(80f),
            Color.parseColor("#212121"),
            Color.parseColor("#F6F8FA"),
            iconBitmap,
            0,
            Color.parseColor("#ffffff")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //是否在触摸dialog之外时取消对话框
        dialog.setCanceledOnTouchOutside(true)

        // The soft keyboard does not resize or move the dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogSharePosterBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Size and gravity are set here because the window exists only after onCreateDialog; the
        // window fills the width and wraps its height.
        dialog!!.window?.apply {
            //设置位置
            setGravity(Gravity.CENTER)
            //设置大小
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        bindClickListeners()

        posterBitmap?.let {
            mBinding.qrcodeImage.setImageBitmap(it)
        }

        mBinding.notifyText.text = Html.fromHtml(htmlText)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putString("shareText", shareText)
        outState.putString("htmlText", htmlText)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
