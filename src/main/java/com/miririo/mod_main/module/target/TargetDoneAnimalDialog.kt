/*
 * Plays a frame animation once in a full-screen dialog and closes it itself. onViewCreated sizes
 * the image, sets the animation as its background and posts the start. startAnimation sums the
 * frame durations and schedules dismissal on a main-thread handler. onDestroyView clears that
 * handler so a pending dismissal never fires after the view is gone.
 */
package com.miririo.mod_main.module.target

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.util.ScreenUtils
import com.miririo.mod_main.databinding.DialogTargetDoneAnimalBinding
import com.lanrotro.basicmodule.R

class TargetDoneAnimalDialog : DialogFragment() {

    lateinit var mBinding: DialogTargetDoneAnimalBinding

    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogTargetDoneAnimalBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window ?: return
        window.setGravity(Gravity.CENTER)
        // MATCH_PARENT in both directions makes the dialog window cover the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 根据屏幕宽度设置图片宽高
        val params = mBinding.animationImage.layoutParams
        // Width and height both take the screen width, so the image is a square as wide as the
        // screen.
        params.width = ScreenUtils.screenWidth
        params.height = ScreenUtils.screenWidth
        mBinding.animationImage.layoutParams = params

        // 动画获取
        mBinding.animationImage.setBackgroundResource(com.miririo.mod_main.R.drawable.open_qiandai_anim)
        // The cast holds only while the background resource is an animation list; any other
        // drawable type would throw here.
        val animationDrawable = mBinding.animationImage.background as AnimationDrawable
        // Posting defers the start until the view is attached, since starting it earlier may not
        // animate.
        mBinding.animationImage.post {
            startAnimation(animationDrawable, this)
        }
    }

    /**
     * 动画播放
     */
    private fun startAnimation(animationDrawable: AnimationDrawable, mDialog: TargetDoneAnimalDialog) {
        // 开启动画
        animationDrawable.start()
        // 计算总播放时长
        val totalDuration = mDialog.computeTotalDuration(animationDrawable)
        // Dismissal is scheduled 100 ms before the last frame ends, e.g. 20 frames of 50 ms give
        // 1000 ms, so the dialog closes at 900 ms.
        mHandler.postDelayed({
            dismissDialog(mDialog)
        }, totalDuration - 100L)
    }

    /**
     * 关闭弹窗
     */
    private fun dismissDialog(mDialog: TargetDoneAnimalDialog) {
        mDialog.dismissAllowingStateLoss()
    }

    /**
     * 计算动画总播放时长
     */
    fun computeTotalDuration(animationDrawable: AnimationDrawable): Int {
        var duration = 0
        // Adds each frame's own duration, so frames of unequal length are counted correctly.
        for (i in 0 until animationDrawable.numberOfFrames) {
            duration += animationDrawable.getDuration(i)
        }
        return duration
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroyView() {
        // Drops the pending dismissal so it cannot touch a fragment whose view is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
