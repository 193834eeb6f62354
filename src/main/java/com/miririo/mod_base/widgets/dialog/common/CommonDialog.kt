/*
 * Shows a confirm dialog. Chained setters store its texts, flags and callbacks, and onCreateView
 * applies them only when it inflates the layout, so they must be set before the dialog is shown.
 * Every button click first dismisses the dialog and then runs the matching listener; the know
 * button reuses the positive listener. The flags choose the layout variant: hiding the title,
 * replacing the two-button row with a single know button, or tinting the confirm card and showing
 * the delete logo.
 */
package com.miririo.mod_base.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

/**
 * title: 通用dialog
 *
 */
class CommonDialog : DialogFragment() {
    /**主要view**/
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var positiveButton: TextView? = null
    private var negativeButton: TextView? = null
    private var knowButton: TextView? = null
    private var notifyView: TextView? = null
    private var confirmCard: CardView? = null
    private var deleteLogo: ImageView? = null

    private var titleText: String/*标题*/ = ""
    private var contentText: String/*内容*/ = ""
    private var notifyText: String/*提示*/ = ""
    /**
     * Also labels the single know button when showKnowButton is on.
     */
    private var positiveText: String/*确认文本*/ = ""
    private var negativeText: String/*取消文本*/ = ""

    /**
     * When set, this replaces the HTML-parsed contentText, because onCreateView applies it after
     * the content.
     */
    private var spannableContent: SpannableString? = null

    private var showTitle = true          //显示title的标志
    private var showKnowButton = false    //显示我知道了
    private var showDeleteLogo = false    //展示删除logo

    /**回调**/
    private var positiveListener: PositiveClickListener? = null
    /**
     * A null listener is skipped, but the click still dismisses the dialog.
     */
    private var negativeListener: NegativeClickListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog!! throws if the fragment is added without a dialog, for example as a plain
        // embedded fragment.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        titleView = view.findViewById(R.id.tv_tips)
        contentView = view.findViewById(R.id.tv_content)
        positiveButton = view.findViewById(R.id.tv_positive)
        negativeButton = view.findViewById(R.id.tv_negative)
        knowButton = view.findViewById(R.id.tv_know)
        notifyView = view.findViewById(R.id.tv_notify)
        confirmCard = view.findViewById(R.id.cvConfirm)
        deleteLogo = view.findViewById(R.id.ivDeleteLogo)


        //文案初始化
        if (!TextUtils.isEmpty(titleText)) {
            titleView?.text = titleText
        }
        // Content goes through Html.fromHtml, so markup such as <b> in the text is rendered rather
        // than shown literally.
        if (!TextUtils.isEmpty(contentText)) {
            contentView?.text = Html.fromHtml(contentText)
        }
        // An empty string leaves the layout's own text in place; this holds for every text field
        // here.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton?.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton?.text = negativeText
        }
        // The notify view becomes visible only when notifyText is non-empty.
        if (!TextUtils.isEmpty(notifyText)) { //提示
            notifyView?.text = notifyText
            notifyView?.visibility = View.VISIBLE
        }
        // This runs after the HTML content, so a spannable wins when both are set.
        spannableContent?.apply {
            contentView?.text = this
        }
        if (!showTitle) {
            titleView?.visibility = View.GONE
        }
        if (showKnowButton) {  //只有一个 ”我知道了“ 按钮
            knowButton?.visibility = View.VISIBLE
            // ll_common_choose holds the positive and negative pair. Hiding it leaves only the
            // know button, whose label falls back to the layout text when positiveText is empty.
            val llChoose: LinearLayout = view.findViewById(R.id.ll_common_choose)
            llChoose.visibility = View.GONE
            if (!TextUtils.isEmpty(positiveText)) {
                knowButton?.text = positiveText
            }
        }
        if (showDeleteLogo) {
            confirmCard?.setCardBackgroundColor(
                resources.getColor(
                    R.color.colorDelete
                )
            )
            deleteLogo?.visibility = View.VISIBLE
        }
        // Click handlers are attached on each view creation, and each handler receives this dialog
        // and ignores v.
        knowButton?.setOnClickListener({ v -> onKnowClicked(this@CommonDialog, v) })
        positiveButton?.setOnClickListener({ v -> onPositiveClicked(this@CommonDialog, v) })
        negativeButton?.setOnClickListener({ v -> onNegativeClicked(this@CommonDialog, v) })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun hideTitle(): CommonDialog {
        showTitle = false
        return this
    }

    fun setSpannableContent(spannable: SpannableString): CommonDialog {
        spannableContent = spannable
        return this
    }

    fun setContent(text: String): CommonDialog {
        contentText = text
        return this
    }

    fun setNegativeText(text: String): CommonDialog {
        this.negativeText = text
        return this
    }

    fun setNotifyText(text: String): CommonDialog {
        this.notifyText = text
        return this
    }

    /**
     * Wraps the lambda in a NegativeClickListener, replacing any listener set earlier through
     * either setter.
     */
    fun setNegativeClickAction(l: () -> Unit) {
        negativeListener = object : NegativeClickListener {
            override fun onClick() {
                l()
            }
        }
    }

    /**
     * Wraps the lambda in a PositiveClickListener, which the know button also uses, replacing any
     * earlier one.
     */
    fun setPositiveClickAction(l: () -> Unit) {
        positiveListener = object : PositiveClickListener {
            override fun onClick() {
                l()
            }
        }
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
    fun setOnPositiveClickListener(onPositiveClickListener: PositiveClickListener) {
        positiveListener = onPositiveClickListener
    }

    /**
     * 设置确认按钮为 "我知道了"
     */
    fun showKnowButton() {
        // Unlike most setters, this one returns Unit, so it cannot be chained.
        showKnowButton = true
    }

    fun setPositiveText(text: String): CommonDialog {
        this.positiveText = text
        return this
    }

    /**
     * 显示删除弹窗的logo
     */
    fun showDeleteLogo(isShow: Boolean): CommonDialog {
        showDeleteLogo = isShow
        return this
    }

    fun setTitleText(text: String): CommonDialog {
        this.titleText = text
        return this
    }

    // 点击我了解了
    private fun onKnowClicked(dialog: CommonDialog, v: View) {
        // Dismisses first, then invokes the positive listener, the same path as the confirm
        // button.
        dialog.dismiss()
        dialog.positiveListener?.onClick()
    }

    // 点击确认
    private fun onPositiveClicked(dialog: CommonDialog, v: View) {
        dialog.dismiss()
        dialog.positiveListener?.onClick()
    }

    // 点击取消
    private fun onNegativeClicked(dialog: CommonDialog, v: View) {
        dialog.dismiss()
        // Dismisses first; the negative listener, if any, runs afterwards.
        dialog.negativeListener?.onClick()
    }



    //dialog 的 取消键 监听
    interface NegativeClickListener {
        fun onClick()
    }

    //dialog 的确认键 监听
    interface PositiveClickListener {
        fun onClick()
    }
}
