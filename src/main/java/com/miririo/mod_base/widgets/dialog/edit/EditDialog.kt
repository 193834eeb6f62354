/*
 * Shows a dialog with a title, a text input and two buttons, set up through chained setters before
 * it is displayed. The setters only store strings and listeners. onCreateView inflates the layout,
 * copies any non-empty strings into the views, and wires the buttons to read the listener fields
 * when clicked. Java callers pass listener interfaces and Kotlin callers pass lambdas, but both
 * fill the same fields, so the last call for a button wins. The negative button closes the dialog
 * before its callback, while the positive button does not close it.
 */
package com.miririo.mod_base.widgets.dialog.edit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

class EditDialog : DialogFragment() {

    /**
     * Empty means the layout's own title is kept; the same holds for the three text fields below.
     */
    private var titleText: String = ""

    private var contentText: String = ""

    private var positiveText: String = ""

    private var negativeText: String = ""

    //标题
    private var titleView: TextView? = null

    //内容输入框
    private var contentEdit: EditText? = null

    //确定按钮
    private var positiveButton: TextView? = null

    //取消按钮
    private var negativeButton: TextView? = null

    private var positiveListener: OnPositiveClickListener? = null

    private var negativeListener: OnNegativeClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the module's dialog theme here, because the style must be set before the dialog
        // itself is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //让Dialog背景透明
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val view = inflater.inflate(R.layout.dialog_edit, container, false)//绑定数据
        positiveButton = view.findViewById<TextView>(R.id.tv_positive)//确定
        negativeButton = view.findViewById<TextView>(R.id.tv_negative)//取消
        contentEdit = view.findViewById<EditText>(R.id.et_content)//输入框
        titleView = view.findViewById<TextView>(R.id.tv_title)//标题

        // Text is copied into the views only here, so setters called after the view exists do not
        // update it, and an empty value keeps the layout default.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton?.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton?.text = negativeText
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView?.text = titleText
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentEdit?.setText(contentText)
        }

        //确认按钮
        positiveButton?.setOnClickListener { positiveListener?.onClick() }

        //取消按钮：先关闭弹窗再回调
        negativeButton?.setOnClickListener {
            dismiss()
            negativeListener?.onClick()
        }

        return view
    }

    /********************************* 以下为 Java 兼容接口 ********************************/

    fun setTitleText(text: String): EditDialog {
        this.titleText = text
        return this
    }

    fun setContentText(text: String): EditDialog {
        this.contentText = text
        return this
    }

    fun setPositiveText(text: String): EditDialog {
        this.positiveText = text
        return this
    }

    fun setNegativeText(text: String): EditDialog {
        this.negativeText = text
        return this
    }

    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.negativeListener = onNegativeClickListener
    }

    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        this.positiveListener = onPositiveClickListener
    }


    /********************************* 以下为 Kotlin 兼容接口 ********************************/

    fun setOnPositiveClick(onClick: String.() -> Unit) {
        // Wraps the lambda so it receives the input's current text as its receiver; e.g. typing
        // abc and tapping confirm runs it with this == "abc".
        this.positiveListener = object : OnPositiveClickListener {
            override fun onClick() {
                // 获取输入框内容并调用 lambda
                onClick(contentEdit?.text.toString())
            }
        }
    }
    fun setOnNegativeClick(onClick: () -> Unit) {
        this.negativeListener = object : OnNegativeClickListener {
            override fun onClick() {
                onClick()
            }
        }
    }

    interface OnPositiveClickListener {
        fun onClick()
    }

    interface OnNegativeClickListener {
        fun onClick()
    }
}
