/*
 * A full-screen dialog for editing an amount, with an input field placed at `endOffset` from the
 * top and prefilled with `moneyText`. After 200 ms it opens the keyboard, and after 300 ms it
 * slides the field up if it would sit behind the keyboard. A global layout listener keeps refining
 * `keyboardHeight` for that calculation. The IME done action passes the text to
 * `onConfirmListener` and closes the dialog. A tap on the surrounding layout, or keyboard state
 * -2, closes it without confirming. Callers must set the public fields before the view is created,
 * since `onViewCreated` reads them once.
 */
package com.miririo.mod_main.module.dialog

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.ui.util.showKeyboard
import app.util.DensityUtils
import app.util.ScreenUtils
import com.miririo.mod_base.widgets.keyboard.KeyboardLayout1
import com.miririo.mod_main.databinding.DialogEditBillMoneyBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BillMoneyEditDialog : androidx.fragment.app.DialogFragment() {

    private lateinit var mBinding: DialogEditBillMoneyBinding
    var startOffset: Int = 0
    var endOffset: Int = 0
    var bottomOffset: Int = 0
    var onConfirmListener: ((String) -> Unit)? = null
    var moneyText: String = ""
    /**
     * Keyboard height is the root view height minus the visible frame's bottom, and only counts
     * past 15% of that height. E.g. 2400 − 1500 = 900 > 360, so it is stored only while the field
     * still holds 793.
     */
    private fun updateKeyboardHeight(mRootView: View, it: BillMoneyEditDialog) {
        val rect = Rect()
        mRootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = mRootView.rootView.height
        val keyboardHeight = screenHeight - rect.bottom

        if (keyboardHeight > screenHeight * 0.15) {
            // 仅在首次测得键盘高度时记录
            if (it.keyboardHeight== 793){
                it.keyboardHeight = keyboardHeight
            }
        }
    }

    /**
     * The lift calculation uses this starting value until a real measurement replaces it.
     */
    var keyboardHeight=793

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogEditBillMoneyBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        // A full-window dialog lets `endOffset` and the lift be measured against the whole screen.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This equals the screen width minus 148dp in total.
        val editTextWidth = ScreenUtils.screenWidth - DensityUtils.dpToPx(35F) - DensityUtils.dpToPx(120F) + DensityUtils.dpToPx(7F)

        mBinding.etMoney.updateLayoutParams<ViewGroup.MarginLayoutParams> { width = editTextWidth; setMargins(0, endOffset, 0, 0) }
        mBinding.etMoney.visibility = View.VISIBLE // 显示EditText

        mBinding.etMoney.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI //避免键盘全屏显示，导致软键盘占满整个屏幕
        mBinding.etMoney.setText(moneyText)
        mBinding.etMoney.setSelection(mBinding.etMoney.text.length) // 将光标移到末尾


        // Both tasks are posted on the field, so the lift runs about 100 ms after the keyboard
        // request.
        mBinding.etMoney.postDelayed(object : Runnable {
            override fun run() {
                mBinding.etMoney.showKeyboard()
            }
        }, 200)

        mBinding.etMoney.postDelayed(Runnable {
            // This local shadows the `bottomOffset` field. Example: screen 2400, keyboard 900,
            // endOffset 1400 gives 1400 − 1500 + 300 = 200, so the field rises 200px over 300 ms.
            // A result of 0 or less leaves it in place.
            val bottomOffset = endOffset - (ScreenUtils.screenHeight - keyboardHeight) + 300
            if (bottomOffset > 0) {
                val animator = ObjectAnimator.ofFloat(
                    mBinding.etMoney, "translationY", 0f, -bottomOffset.toFloat()
                )
                animator.duration = 300
                animator.start()
            }
        }, 300)

        mBinding.etMoney.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes UNSPECIFIED or DONE; other actions return false and keep
                // their default handling.
                if ((actionId == EditorInfo.IME_ACTION_UNSPECIFIED) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    onConfirmListener?.invoke(mBinding.etMoney.text.toString())
                    dismiss()
                    return true
                }
                return false
            }
        })

        // Each setup gets a fresh flag, so repeated taps within 600 ms are ignored.
        mBinding.keyboardLayout.setOnClickListener(SingleClickListener(Ref.BooleanRef(), mBinding.keyboardLayout, 600L,this))

        mBinding.keyboardLayout.setOnkbdStateListener(object : KeyboardLayout1.OnKbdStateListener {
            override fun onStateChanged(state: Int) {
                // dismissAllowingStateLoss avoids the exception plain dismiss throws once state is
                // saved.
                if (state == -2) {
                    dismissAllowingStateLoss()
                }
            }
        })


        // 获取Dialog的根视图
        val window = dialog?.window
        // The `!!` throws if the dialog has no window at this point.
        val view = window!!.decorView.findViewById<View>(android.R.id.content)

        val mRootView: View = view
        mRootView.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    updateKeyboardHeight(mRootView, this@BillMoneyEditDialog)

                }
            })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The coroutine runs on the main thread, so the flag needs no locking; the delay suspends
     * instead of blocking.
     */
    private class SingleClickListener(
        private val isSingleClick: Ref.BooleanRef, private val view: View, private val delayMillis: Long,private val dialog: BillMoneyEditDialog
    ) : View.OnClickListener {
        override fun onClick(it: View) {
            MainScope().launch {

                // A second tap while the flag is still set within `delayMillis` does nothing.
                if (isSingleClick.element) {
                    return@launch
                }
               dialog.dismissAllowingStateLoss()

                isSingleClick.element = true
                // 延迟一段时间后解除单击限制
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
