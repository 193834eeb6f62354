/*
 * Shows a dialog with a single text field. Chained setters store its title, button labels and
 * callbacks, and onCreateView applies them, so they must be set before showing. Creating the view
 * also posts a 300 ms delayed task on a main-thread handler that focuses the field and asks the
 * input method to show the keyboard. onDestroyView clears that handler so the task cannot run on a
 * destroyed view. Confirming passes the entered text to the input listener only when it is
 * non-empty; cancel dismisses and calls the negative listener.
 */
package com.miririo.mod_base.widgets.dialog.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R
import app.util.ToastUtils

class CommonEditDialog : DialogFragment() {
    /**主要view**/
    private var titleView: TextView? = null
    private var inputEdit: EditText? = null
    private var positiveButton: TextView? = null
    private var negativeButton: TextView? = null

    private var title: String/*标题*/ = ""
    private var positiveText: String/*确认文本*/ = ""
    private var negativeText: String/*取消文本*/ = ""
    private var showTitle = true          //显示title的标志
    /**回调**/
    private var inputListener: InputListener? = null
    private var negativeListener: NegativeClickListener? = null
    /**
     * Bound to the main looper so the keyboard task runs on the UI thread. It is held as a field
     * so onDestroyView can cancel that task.
     */
    private val keyboardHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
        val view = inflater.inflate(R.layout.dialog_common_edit, container, false)
        titleView = view.findViewById(R.id.tv_tips)
        positiveButton = view.findViewById(R.id.tv_positive)
        negativeButton = view.findViewById(R.id.tv_negative)
        inputEdit = view.findViewById(R.id.et_name)


        //文案初始化
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        }

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton?.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton?.text = negativeText
        }

        if (!showTitle) {
            titleView?.visibility = View.GONE
        }
        positiveButton?.setOnClickListener({ v -> onPositiveClicked(this@CommonEditDialog, v) })
        negativeButton?.setOnClickListener({ v -> onNegativeClicked(this@CommonEditDialog, v) })

        //弹出键盘
        keyboardHandler.postDelayed(object : Runnable {
                override fun run() {
                    // SHOW_IMPLICIT makes this a request that the input method may decline.
                    inputEdit!!.requestFocus()
                    val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT)
                }
            },
            300
        )
        return view
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so the keyboard task never runs
        // after the view is gone.
        keyboardHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun hideTitle(): CommonEditDialog {
        showTitle = false
        return this
    }

    fun setNegativeText(text: String): CommonEditDialog {
        this.negativeText = text
        return this
    }

    fun setNegativeClickAction(l: () -> Unit) {
        negativeListener = object : NegativeClickListener {
            override fun onClick() {
                l()
            }
        }
    }

    /**
     * Replaces any listener set through setOnPositiveClickListener, and the reverse holds too.
     */
    fun setInputCallback(l: (String) -> Unit) {
        inputListener = object : InputListener {
            override fun onInput(content: String) {
                l(content)
            }
        }
    }

    fun setPositiveText(text: String): CommonEditDialog {
        this.positiveText = text
        return this
    }

    fun setTitleText(text: String): CommonEditDialog {
        this.title = text
        return this
    }

    /**
     * 设置取消点击事件
     */
    fun setOnNegativeClickListener(onNegativeClickListener: NegativeClickListener) {
        negativeListener = onNegativeClickListener
    }

    /**
     * 设置确认
     */
    fun setOnPositiveClickListener(onPositiveClickListener: InputListener) {
        inputListener = onPositiveClickListener
    }

    // 点击确认
    private fun onPositiveClicked(dialog: CommonEditDialog, v: View) {
        val inputText = (inputEdit!!).text.toString()
        // Only an empty string is rejected; a single space has length 1 and passes. On rejection a
        // toast is shown and the dialog stays open.
        if (inputText.isEmpty()){
            ToastUtils.showToast("不能为空")
            return
        }
        // Dismisses before handing the text to the listener; a null listener means the text is
        // dropped.
        dialog.dismiss()
        dialog.inputListener?.onInput(inputText)
    }

    // 点击取消
    private fun onNegativeClicked(dialog: CommonEditDialog, v: View) {
        dialog.dismiss()
        dialog.negativeListener?.onClick()
    }



    //取消回调
    interface NegativeClickListener {
        fun onClick()
    }

    //确认回调
    interface InputListener {
        fun onInput(content: String)
    }
}
