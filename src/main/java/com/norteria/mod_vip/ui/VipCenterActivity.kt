package com.norteria.mod_vip.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.norteria.mod_vip.databinding.ActivityVipInfoBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.route.RouteNavigator

/**
 * 详细说明：VIP 中心
 */
@Route(value = [AppRoutePath.VipCenterActivity])
class VipCenterActivity : BaseViewBindingActivity<ActivityVipInfoBinding>(true) {

    private val viewModel by viewModel<VipViewModel> {
        parametersOf(app, context)
    }

    override fun initBindVariable() {
        mBinding.vm = viewModel
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData(bundle: Bundle?) {
        // Every touch on the address text is consumed, so it never receives clicks, long presses
        // or text selection.
        mBinding.tvH5Address.setOnTouchListener(TouchConsumer())
    }

    /**
     * 详细说明：通过防抖动函数，防止点击过快问题
     *
     * @param isSingleClick 防抖动判断点击状态，如果点击了立刻使用，防止点击穿透问题，这个变量不可或缺
     * @param thisClick 被点击的 view
     * @param delayMillis 点击延迟，可调整
     * */
    private class SingleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val thisClick: View,
        private val delayMillis: Long
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            MainScope().launch {
                // All listeners built with the same Ref share one lock, so a click on any of them
                // is ignored while another is still within its delay.
                if (isSingleClick.element) return@launch
                RouteNavigator.buildPostcard("/basic_module/H5Activity")
                    .withString("url", "https://api.vipapp.example/?s=V1.Agreement.Vip")
                    .navigation()
                //延迟期间忽略再次点击，延迟结束后恢复
                isSingleClick.element = true
                // With delayMillis of 500, further clicks are ignored for half a second after
                // navigating.
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    /**
     * 详细说明：通过触摸拦截的方法，消耗事件
     * */
    private class TouchConsumer : View.OnTouchListener {
        /**
         * Returning true marks the event handled, so the view's own touch handling never runs.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }
}
