/*
 * Shows a bottom-anchored sheet with three share choices and a close button, and reports the
 * picked choice to the caller as an integer through choiceCallback before dismissing itself. The
 * fragment lifecycle drives setup in order: onCreate applies the style, onCreateDialog makes
 * outside taps cancel, onCreateView inflates the binding, onViewCreated wires the click listeners
 * and onStart pins the window to the bottom at full width. The caller should set choiceCallback
 * before the dialog is shown; if it stays null, the choices only dismiss.
 */
package com.miririo.mod_main.module.bk_together

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.miririo.mod_main.databinding.DialogShareChoiceBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareChoiceDialog : DialogFragment() {
    lateinit var binding: DialogShareChoiceBinding
    /**
     * Receives 0 for the first share layout, 1 for the second and 2 for save-local; the close
     * button and outside taps never call it.
     */
    var choiceCallback: ((Int) -> Unit)? = null
    fun initListener() {
        // Each button ignores further clicks for 600 ms after a click
        val wxView: View = binding.wxLayout
        // Each flag is captured by its listener's closure and only touched in coroutines on the
        // main dispatcher. The flag is set before the coroutine first suspends, so a second tap's
        // coroutine sees it and returns.
        var wxSingleClick = false
        wxView.setOnClickListener {
            MainScope().launch {
                if (wxSingleClick) return@launch
                choiceCallback?.invoke(0)
                dismissAllowingStateLoss()
                wxSingleClick = true
                delay(600L)
                wxSingleClick = false
            }
        }
        val wxCircleView: View = binding.wxCircleLayout
        var wxCircleSingleClick = false
        wxCircleView.setOnClickListener {
            MainScope().launch {
                if (wxCircleSingleClick) return@launch
                choiceCallback?.invoke(1)
                dismissAllowingStateLoss()
                wxCircleSingleClick = true
                delay(600L)
                wxCircleSingleClick = false
            }
        }
        val saveLocalView: View = binding.saveLocalLayout
        var saveLocalSingleClick = false
        saveLocalView.setOnClickListener {
            MainScope().launch {
                if (saveLocalSingleClick) return@launch
                choiceCallback?.invoke(2)
                dismissAllowingStateLoss()
                saveLocalSingleClick = true
                delay(600L)
                saveLocalSingleClick = false
            }
        }
        val closeView: View = binding.closeImage
        var closeSingleClick = false
        closeView.setOnClickListener {
            MainScope().launch {
                if (closeSingleClick) return@launch
                dismissAllowingStateLoss()
                closeSingleClick = true
                delay(600L)
                closeSingleClick = false
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Cancelling by an outside tap dismisses without any choice reaching choiceCallback.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent, using the fragment's context rather than the supplied
        // inflater.
        binding = DialogShareChoiceBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The !! throws if no dialog exists at this point.
        val window = dialog!!.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        // Full width with wrapped height, so together with bottom gravity the sheet sits along the
        // screen's lower edge.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners read the lateinit binding, so they can only be wired once onCreateView has set
        // it.
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
