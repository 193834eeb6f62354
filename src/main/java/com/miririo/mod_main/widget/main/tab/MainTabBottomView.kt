/*
 * A bottom tab bar whose layout holds four tab frames and a central add image. Tapping a tab marks
 * it as the only selected one through setSelectItem and reports its index, 0 to 3, to onItemClick.
 * Tapping the add image calls onAddClick. Each button's listener has its own flag, so repeat taps
 * within 600 ms are dropped. The add image shows an asset GIF loaded by Glide; it plays once,
 * rests 2000 ms, then restarts from its first frame, and detaching from the window cancels that
 * cycle.
 */
package com.miririo.mod_main.widget.main.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.miririo.mod_main.R
import com.miririo.mod_main.databinding.WidgetMainTabBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainTabBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        FrameLayout(context, attrs, defStyle) {

    private var binding: WidgetMainTabBinding

    /**
     * Called with 0 for home, 1 for chart, 2 for plan and 3 for mine, after the tab has already
     * been marked selected.
     */
    var onItemClick: ((Int) -> Unit)? = null
    var onAddClick: (() -> Unit)? = null
    /**
     * Set only once Glide delivers the GIF, and cleared on detach, so it is null before loading
     * and after teardown.
     */
    private var gifDrawable: GifDrawable? = null

    /**
     * Runs the delayed GIF restarts on the main thread. Detach removes every pending job by
     * passing a null token.
     */
    private val handler = Handler(Looper.getMainLooper())

    // GIF播放结束后的等待时间
    private val animationDelay = 2000L

    init {
        // The layout is inflated into this FrameLayout, and the binding is built from the
        // resulting view.
        binding = WidgetMainTabBinding.bind(LayoutInflater.from(context).inflate(R.layout.widget_main_tab, this))
        loadAddGif()
        // Each listener gets a fresh BooleanRef, so blocking one button never blocks the others.
        binding.flHome.setOnClickListener(HomeClickListener(Ref.BooleanRef(), binding.flHome, 600L))
        binding.flChart.setOnClickListener(ChartClickListener(Ref.BooleanRef(), binding.flChart, 600L))
        binding.flPlan.setOnClickListener(PlanClickListener(Ref.BooleanRef(), binding.flPlan, 600L))
        binding.flMine.setOnClickListener(MineClickListener(Ref.BooleanRef(), binding.flMine, 600L))
        binding.ivAdd.setOnClickListener(AddClickListener(Ref.BooleanRef(), binding.ivAdd, 600L))
    }

    private fun loadAddGif() {
        try {
            // The static main_add drawable serves as both placeholder and error image, so the
            // button shows an icon while the GIF loads or if it fails.
            val requestOptions = RequestOptions()
                .placeholder(R.drawable.main_add)
                .error(R.drawable.main_add)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            Glide.with(context)
                .asGif()
                .load("file:///android_asset/home_add.gif")
                .listener(object : RequestListener<GifDrawable> {
                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Kept so onDetachedFromWindow can clear callbacks on and stop this same
                        // drawable.
                        gifDrawable = resource
                        resource?.apply {
                            // 设置只播放一次
                            this.setLoopCount(1)
                            // Because the loop count is 1, the end callback fires after every
                            // single play, and playGifLoop relies on that.
                            playGifLoop(this)
                        }
                        // Returning false lets Glide carry on and put the GIF into ivAdd itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide show the error drawable as usual.
                        return false
                    }
                })
                .apply(requestOptions)
                .into(binding.ivAdd)

        } catch (e: Exception) {
            // Catches only errors thrown while the request is built. Load failures arrive through
            // onLoadFailed instead.
            e.printStackTrace()
        }
    }

    /**
     * The GIF plays once, and onAnimationEnd posts a restart 2000 ms later. The restart ends again
     * and posts again, so the cycle runs until detach. For a GIF lasting 1 s, a new play starts
     * every 3 s.
     */
    private fun playGifLoop(gifDrawable: GifDrawable) {
        // 当GIF播放完毕后执行的回调
        gifDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                // 播放结束后等待指定时间再执行
                handler.postDelayed({
                    gifDrawable.stop()
                    gifDrawable.startFromFirstFrame()
                }, animationDelay)
            }
        })

        // 开始播放
        gifDrawable.start()
    }

    // 在onDetachedFromWindow中清理所有资源
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理所有待执行的任务
        handler.removeCallbacksAndMessages(null)
        // The callbacks are cleared so a late end event cannot post another restart after cleanup.
        gifDrawable?.apply {
            clearAnimationCallbacks()
            stop()
        }
        gifDrawable = null
    }


    inner class HomeClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long
    ) :
            View.OnClickListener {
        /**
         * Runs on the main dispatcher. While the flag is up the tap is ignored. The flag is raised
         * after the tab is handled and lowered after delayMillis, so a second tap within 600 ms
         * does nothing.
         */
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                setSelectItem(0)
                onItemClick?.invoke(0)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    inner class ChartClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long
    ) :
            View.OnClickListener {
        /**
         * Same debounce as the home tab, but it selects and reports index 1.
         */
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                setSelectItem(1)
                onItemClick?.invoke(1)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    inner class PlanClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long
    ) :
            View.OnClickListener {
        /**
         * Same debounce as the home tab, but it selects and reports index 2.
         */
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                setSelectItem(2)
                onItemClick?.invoke(2)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    inner class MineClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long
    ) :
            View.OnClickListener {
        /**
         * Same debounce as the home tab, but it selects and reports index 3.
         */
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                setSelectItem(3)
                onItemClick?.invoke(3)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    inner class AddClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickView: View,
        private val delayMillis: Long
    ) :
            View.OnClickListener {
        /**
         * Uses the same 600 ms debounce but changes no tab selection; it only notifies onAddClick.
         */
        override fun onClick(v: View) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                onAddClick?.invoke()
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    /**
     * Leaves exactly one frame selected for 0 to 3; any other value leaves every frame as it was.
     * The host can call it to sync the bar without triggering onItemClick.
     */
    fun setSelectItem(tab: Int) {
        when (tab) {
            0 -> {
                binding.flHome.isSelected = true
                binding.flChart.isSelected = false
                binding.flPlan.isSelected = false
                binding.flMine.isSelected = false
            }

            1 -> {
                binding.flHome.isSelected = false
                binding.flChart.isSelected = true
                binding.flPlan.isSelected = false
                binding.flMine.isSelected = false
            }

            2 -> {
                binding.flHome.isSelected = false
                binding.flChart.isSelected = false
                binding.flPlan.isSelected = true
                binding.flMine.isSelected = false
            }

            3 -> {
                binding.flHome.isSelected = false
                binding.flChart.isSelected = false
                binding.flPlan.isSelected = false
                binding.flMine.isSelected = true
            }
        }
    }
}
