/*
 * Shows a full-width bottom sheet with three actions and reports the user's pick through
 * choiceCallback. The camera view passes 0 and the photo-selector view passes 1, and both then
 * dismiss; cancel only dismisses and calls nothing. The fragment lifecycle fixes the order of
 * steps: onCreate sets the style, onCreateDialog lets outside taps close the dialog, onCreateView
 * fills mBinding, onViewCreated wires the listeners that read it, and onStart places the window at
 * the bottom.
 */
package com.miririo.mod_main.module.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogPhotoChoiceBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 照片选择来源弹窗
 */
class PhotoChoiceDialog : DialogFragment() {
    /**
     * Set only in onCreateView; because it is lateinit, any read before that throws.
     */
    private lateinit var mBinding: DialogPhotoChoiceBinding
    /**
     * When this is null, taps still dismiss the dialog but report nothing.
     */
    var choiceCallback: ((Int) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)

    }

    // 每个按钮点击后 600ms 内忽略重复点击
    fun initListener() {
        // Each flag is local to this call and captured by its listener, and the coroutine runs on
        // the main thread. It is set to true before the delay suspends, so for taps at 0 ms and
        // 300 ms only the first runs.
        var isCameraSingleClick = false
        mBinding.tvCamera.setOnClickListener {
            MainScope().launch {
                if (isCameraSingleClick) return@launch
                choiceCallback?.invoke(0)
                dismissAllowingStateLoss()
                isCameraSingleClick = true
                delay(600L)
                isCameraSingleClick = false
            }
        }
        var isPhotoSelectorSingleClick = false
        mBinding.tvPhotoSelector.setOnClickListener {
            MainScope().launch {
                if (isPhotoSelectorSingleClick) return@launch
                choiceCallback?.invoke(1)
                dismissAllowingStateLoss()
                isPhotoSelectorSingleClick = true
                delay(600L)
                isPhotoSelectorSingleClick = false
            }
        }
        var isCancelSingleClick = false
        mBinding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (isCancelSingleClick) return@launch
                // Cancel invokes no callback, like a tap outside the dialog.
                dismissAllowingStateLoss()
                isCancelSingleClick = true
                delay(600L)
                isCancelSingleClick = false
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        //点击外部关闭弹窗
        dialog.setCanceledOnTouchOutside(true)
        // Keeps the window from resizing or panning when a soft keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogPhotoChoiceBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The !! throws if the fragment has no dialog at this point.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM) //设置对话框的显示位置
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        // Full screen width, with the height wrapped to the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because mBinding exists only after onCreateView.
        initListener()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
