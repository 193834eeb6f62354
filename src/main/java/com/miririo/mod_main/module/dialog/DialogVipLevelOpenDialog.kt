/*
 * Shows a centered, full-width dialog with a message and three tap targets. The confirm and cancel
 * targets route to VIP screens, and the close icon simply closes; each target then dismisses the
 * dialog. Callers set vipResource, message and the two callbacks before the view is created.
 * initListener reads message once in onViewCreated, while the click handlers read the other fields
 * when tapped. Every way of closing ends in onDismiss, which clears the stored agreement setting.
 */
package com.miririo.mod_main.module.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.route.RouteNavigator
import app.user.session.UserSessionManager
import com.miririo.mod_main.databinding.DialogVipLevelOpenBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogVipLevelOpenDialog: DialogFragment(){

    /**
     * Passed as the "VipResource" int extra to both VIP routes; stays 1 unless the caller sets it.
     */
    var vipResource =1

    var message =""

    /**
     * Run only from the navigate completion block on the cancel path, not on confirm or close.
     */
    var resultCallback : (()->Unit)? =null

    private lateinit var mBinding: DialogVipLevelOpenBinding

    /**
     * Run only by the close icon, just before the dialog dismisses.
     */
    var closeCallback :(()->Unit)? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches also dismiss the dialog; they skip closeCallback but still reach
        // onDismiss.
        dialog.setCanceledOnTouchOutside(true)
        val params = dialog.window
        params?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so onStart sets the window size instead. mBinding is only
        // usable from here on, so initListener must run after this.
        mBinding = DialogVipLevelOpenBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if the fragment has no dialog at start.
        val dlg = dialog!!
        dlg.window?.run {
            setGravity(Gravity.CENTER)
            // Applied on every start, so the full-width, wrap-height layout is reapplied whenever
            // the dialog becomes visible.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including outside touches and back presses.
        UserSessionManager.getUserSettings().cleanAgreement()
    }

    private fun initListener() {
        mBinding.contentText.setText(message)
        // Each click is ignored while the previous one is still within its 600 ms window
        var isCloseSingleClick = false
        mBinding.closeIcon.setOnClickListener {
            // Each tap launches a new main-thread coroutine; the guard flag is a local captured by
            // this listener, so it persists across taps of this target only.
            MainScope().launch {
                if (isCloseSingleClick) return@launch
                closeCallback?.invoke()
                dismissAllowingStateLoss()
                // The flag is set after dismissal, so the 600 ms block starts only once the dialog
                // has been asked to close.
                isCloseSingleClick = true
                delay(600L)
                isCloseSingleClick = false
            }
        }
        var isCancelSingleClick = false
        mBinding.cancelText.setOnClickListener {
            MainScope().launch {
                if (isCancelSingleClick) return@launch
                val params = Bundle()
                params.putInt("VipResource", vipResource)
                RouteNavigator.navigate(
                    "/vip/VipCenterActivity",
                    params
                ) {
                   // Invoked only if the route layer calls this block after navigating.
                   resultCallback?.invoke()
                }
                dismissAllowingStateLoss()
                isCancelSingleClick = true
                delay(600L)
                isCancelSingleClick = false
            }
        }
        var isConfirmSingleClick = false
        mBinding.confirmLayout.setOnClickListener {
            MainScope().launch {
                if (isConfirmSingleClick) return@launch
                val params = Bundle()
                params.putInt("VipResource", vipResource)
                // No completion block is passed here, so confirm never runs resultCallback.
                RouteNavigator.navigate("/vip/VipLevelPriceChoiceDialogActivity",params)
                dismissAllowingStateLoss()
                isConfirmSingleClick = true
                delay(600L)
                isConfirmSingleClick = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
