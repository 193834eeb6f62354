/*
 * Shows a full-screen, centered notice dialog with three clickable views that all close it, and
 * the confirm view first runs the optional dismissCallback. Each click launches a main-thread
 * coroutine that checks a per-view flag, dismisses, then holds the flag for 600 ms so repeat taps
 * do nothing. The style is set in onCreate, the binding in onCreateView and the window size in
 * onStart, in lifecycle order.
 */
package com.miririo.mod_main.module.target

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.miririo.mod_main.databinding.DialogTargetSettingNotifyBinding
import com.lanrotro.basicmodule.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TargetSettingNotifyDialog: DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogTargetSettingNotifyBinding

    // 确认按钮回调
    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, so it must run here rather than
        // later.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTargetSettingNotifyBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by onStart, so this is where it is stretched to fill the
        // screen.
        dialog!!.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 点击空白处关闭弹窗
        // 600ms 内忽略重复点击
        var isContentSingleClick = false
        // Each listener captures its own local flag, so a tap on one view does not block the other
        // two.
        binding.contentLayout.setOnClickListener {
            MainScope().launch {
                if (isContentSingleClick) return@launch
                dismissAllowingStateLoss()
                isContentSingleClick = true
                delay(600L)
                isContentSingleClick = false
            }
        }

        var isCloseSingleClick = false
        binding.closeText.setOnClickListener {
            MainScope().launch {
                if (isCloseSingleClick) return@launch
                dismissAllowingStateLoss()
                isCloseSingleClick = true
                delay(600L)
                isCloseSingleClick = false
            }
        }

        var isConfirmSingleClick = false
        binding.confirmText.setOnClickListener {
            MainScope().launch {
                if (isConfirmSingleClick) return@launch
                // With no callback set, confirm behaves the same as close.
                if(dismissCallback != null){
                    dismissCallback?.invoke()
                }

                dismissAllowingStateLoss()
                isConfirmSingleClick = true
                delay(600L)
                isConfirmSingleClick = false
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
