/*
 * Shows a full-screen dialog whose close and confirm icons both just dismiss it. Each icon has its
 * own local flag, so repeated taps on the same icon are ignored for 600 ms after the first.
 */
package com.miririo.mod_main.module.target

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogTargetDoneBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TargetDoneDialog : DialogFragment() {

    lateinit var mBinding: DialogTargetDoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogTargetDoneBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window ?: return
        window.setGravity(Gravity.CENTER)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 右上角关闭点击事件
        var isSingleClick = false
        // The flag is captured by the listener lambda, so it lives as long as the listener. A
        // second tap within 600 ms returns early instead of dismissing again.
        mBinding.closeIcon.setOnClickListener {
            // MainScope runs on the main thread, so the flag is read and written only there.
            MainScope().launch {
                if (isSingleClick) return@launch
                dismissAllowingStateLoss()
                isSingleClick = true
                // The delay suspends rather than blocks, so the UI stays responsive while taps are
                // locked out.
                delay(600)
                isSingleClick = false
            }
        }

        // 确认点击事件
        var isConfirmClick = false
        mBinding.confirmIcon.setOnClickListener {
            MainScope().launch {
                if (isConfirmClick) return@launch
                dismissAllowingStateLoss()
                isConfirmClick = true
                delay(600)
                isConfirmClick = false
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
