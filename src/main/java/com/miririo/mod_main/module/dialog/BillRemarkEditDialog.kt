/*
 * A full-screen dialog that edits a bill remark in a single text field. The caller sets offsetX,
 * offsetY, remarkText and onRemarkConfirmed before the view is created. The field is placed at
 * those offsets, filled with the text, and the keyboard is requested after 200 ms. At 300 ms the
 * field slides up if the keyboard would cover it. The IME done action passes the text to the
 * callback. Tapping the surrounding layout, or the keyboard hiding, closes the dialog without a
 * result.
 */
package com.miririo.mod_main.module.dialog

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.core.view.updateLayoutParams
import app.ui.util.showKeyboard
import app.util.DensityUtils
import app.util.ScreenUtils
import com.miririo.mod_base.widgets.keyboard.KeyboardLayout1
import com.miririo.mod_main.databinding.DialogEditBillRemarkBinding
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillRemarkEditDialog : DialogFragment() {

    /**
     * Left and top margins of the field in pixels; offsetY also feeds the slide-up calculation.
     */
    var offsetX: Int = 0
    var offsetY: Int = 0

    var bottomInset = 0

    var onRemarkConfirmed: ((String) -> Unit)? = null

    private lateinit var mBinding: DialogEditBillRemarkBinding

    /**
     * Read only once, when the view is created, so later changes do not reach a dialog that is
     * already shown.
     */
    var remarkText = ""

    // 未测得键盘高度前的默认值
    var keyboardHeight = 680 + 113

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        mBinding = DialogEditBillRemarkBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        if (dialogWindow != null) {
            // 设置窗口显示在屏幕的正中间
            dialogWindow.setGravity(Gravity.CENTER)
        }
        if (dialogWindow != null) {
            // Full-screen size lets keyboardLayout cover the whole screen, so every tap outside
            // the field reaches its click listener.
            dialogWindow.setLayout(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shifts the field 7 dp left of the given offset.
        offsetX -= DensityUtils.dpToPx(7f)

        mBinding.etRemark.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(offsetX, offsetY, 0, 0) }

        // 初始化EditText显示上次保存的内容
        mBinding.etRemark.setVisibility(View.VISIBLE)
        mBinding.etRemark.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI)
        mBinding.etRemark.setText(remarkText)
        // 设置光标在文字末尾
        mBinding.etRemark.setSelection(mBinding.etRemark.text.length)

        // 显示软键盘后自动移动弹窗使其可见
        mBinding.etRemark.postDelayed({
           mBinding.etRemark.showKeyboard()
        }, 200)
        mBinding.etRemark.postDelayed({
            // With offsetY 1500, screen height 2400 and the default keyboard height 793, moveY is
            // 1500 - 1607 + 300 = 193, so the field rises 193 px. A result of zero or less leaves
            // the field in place.
            val moveY = offsetY - (ScreenUtils.screenHeight - keyboardHeight) + 300
            if (moveY > 0) {
                val animator = ObjectAnimator.ofFloat(mBinding.etRemark,"translationY",0f, -moveY.toFloat())
                animator.duration = 300
                animator.start()
            }
        }, 300)

        // 设置点击完成按钮后的回调
        mBinding.etRemark.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                // The callback runs before dismiss, and a null callback only closes the dialog.
                onRemarkConfirmed?.invoke(mBinding.etRemark.text.toString())
                dismiss()
                true
            } else {
                // Returning false leaves other editor actions to the default handling.
                false
            }
        }

        // 点击外部（空白处）关闭弹窗
        mBinding.keyboardLayout.setOnClickListener (object :View.OnClickListener{

            // Shared across clicks, so any click within 600 ms of the first does nothing.
            var isSingleClick = false
            override fun onClick(v: View) {
                // 防重复点击
                MainScope().launch {
                    if (isSingleClick) return@launch
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })

        mBinding.keyboardLayout.setOnkbdStateListener(object : KeyboardLayout1.OnKbdStateListener {
            // 键盘隐藏（-2）时关闭弹窗
            override fun onStateChanged(state: Int) {
                if (state == -2) {
                    dismissAllowingStateLoss()
                }
            }
        })

        val window = dialog?.window!!
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            // The keyboard height is the root view's height minus the bottom of the visible frame.
            val keyboardHeight = screenHeight - r.bottom

            // The 15% threshold separates the keyboard from smaller insets; on a 2400 px screen
            // the gap must be more than 360 px.
            if (keyboardHeight > screenHeight * 0.15) {
                // 键盘打开，记录首次测得的键盘高度
                if (this.keyboardHeight == 680 + 113) {
                    this.keyboardHeight = keyboardHeight
                }
            }
        }

    }

   override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun dismiss() {
        super.dismiss()
    }

}
