/*
 * Shows a full-screen completion dialog with two actions: giving up runs the optional onGiveUp
 * callback and then dismisses, while confirming only dismisses. Each click launches a coroutine on
 * MainScope, and a per-button flag captured by the listener drops repeat clicks for 600 ms after
 * one is handled.
 */
package com.miririo.mod_main.module.target

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogTargetDoingDoneBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 目标完成弹窗
 */
class TargetDoingDoneDialog() : DialogFragment() {
    private lateinit var binding: DialogTargetDoingDoneBinding
    /**
     * Set by the caller before showing; when it is null, giving up only closes the dialog.
     */
    var onGiveUp: (() -> Unit)? = null

    /**
     * The style is set in onCreate, before the dialog is built, so that R.style.DialogStyle
     * applies to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //弹窗样式
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTargetDoingDoneBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }


    /**
     * The window exists only once the dialog is created, so the layout is applied in onStart;
     * MATCH_PARENT in both directions makes the dialog fill the screen.
     */
    override fun onStart() {
        super.onStart()
        //设置dialog在屏幕居中并铺满
        dialog!!.window?.also {
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MainScope runs on the main thread, so each coroutine runs up to its delay before the
        // next click's coroutine starts, and that one sees the flag already set.
        var isGiveUpSingleClick = false
        binding.giveUpText.setOnClickListener {
            MainScope().launch {
                if (isGiveUpSingleClick) {
                    return@launch
                }

                onGiveUp?.invoke()
                // dismissAllowingStateLoss lets the dismiss go through even after the host has
                // saved its state.
                dismissAllowingStateLoss()
                isGiveUpSingleClick = true
                delay(600) // 使用kotlin协程的delay，不会阻塞线程
                isGiveUpSingleClick = false
            }
        }
        var isConfirmSingleClick = false
        binding.confirmText.setOnClickListener {
            MainScope().launch {
                if (isConfirmSingleClick) {
                    return@launch
                }
                dismissAllowingStateLoss()
                isConfirmSingleClick = true
                delay(600) // 使用kotlin协程的delay，不会阻塞线程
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
