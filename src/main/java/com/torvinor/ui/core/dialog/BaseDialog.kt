/*
 * Dialog fragment base that inflates a subclass layout, sizes and places its window on every
 * start, and reports button clicks, cancel and dismiss through optional callback fields. Callers
 * set the callbacks and then show it through an activity's fragment manager or a fragment's child
 * fragment manager. The tag defaults to the class's simple name.
 */
package com.torvinor.ui.core.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * 基础对话框
 */
abstract class BaseDialog : DialogFragment() {

    /**
     * Each callback is optional and receives this dialog; a null field means nothing is called.
     */
    var onPositive: ((dialog: BaseDialog) -> Unit)? = null
    var onNegative: ((dialog: BaseDialog) -> Unit)? = null
    var onCancelCallback: ((dialog: BaseDialog) -> Unit)? = null
    var onDismissCallback: ((dialog: BaseDialog) -> Unit)? = null

    /**
     * 用于自定义
     */
    open fun getDialogTag(): String {
        return this.javaClass.simpleName
    }

    fun onPositiveClick() {
        // The dialog is dismissed before the callback runs, so the callback should not expect the
        // dialog to still be showing.
        dismiss()
        onPositive?.invoke(this)
    }

    fun onNegativeClick() {
        dismiss()
        onNegative?.invoke(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback?.invoke(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke(this)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here because the dialog window exists by onStart. Running on
        // every start re-applies them after the fragment restarts.
        dialog?.let { ctx ->
            ctx.window!!.let {
                // A colour of 0 is fully transparent, so only the inflated layout's own background
                // shows.
                it.setBackgroundDrawable(ColorDrawable(0));
                val attr: WindowManager.LayoutParams = it.attributes
                attr.gravity = getGravity()
                attr.width = getDialogWidth()
                attr.height = getDialogHeight()
                // -1 keeps the window's default animation.
                if (getAnimationStyle() != -1) {
                    attr.windowAnimations = getAnimationStyle()
                }
                it.attributes = attr
            }
        }
    }

    /**
     * 动画
     */
    open fun getAnimationStyle(): Int {
        return -1
    }

    /**
     * 重力
     */
    open fun getGravity(): Int {
        return 0
    }

    /**
     * 宽度
     */
    open fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 高度
     */
    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    final override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself. The method is final so subclasses only supply getLayoutId.
        return LayoutInflater.from(
                context
        ).inflate(getLayoutId(),
                container,
                false)
    }

    /**
     * 从activity里显示
     */
    fun showFromActivity(activity: AppCompatActivity): BaseDialog {
        show(activity.supportFragmentManager, getDialogTag())
        return this
    }

    /**
     * 通过上下文显示,需要保证上下文是activity
     */
    fun showFromContext(context: Context): BaseDialog {
        if (context is AppCompatActivity) {
            showFromActivity(context)
        } else {
            // Any context that is not an AppCompatActivity is rejected, since only an activity
            // provides the fragment manager needed to show the dialog.
            throw IllegalArgumentException("invalid context")
        }
        return this
    }

    /**
     * 从Fragment里显示，注意生命周期
     */
    fun showFromFragment(fragment: Fragment): BaseDialog {
        show(fragment.childFragmentManager,getDialogTag())
        return this
    }
}
