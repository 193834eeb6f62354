/*
 * Shows a network error layout whose retry button forwards clicks to onRetryClick, ignoring repeat
 * clicks that come within 600 ms of a handled one.
 */
package com.miririo.mod_base.widgets.network

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.databinding.ViewNetworkErrorBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 网络异常界面
 */
@SuppressLint("ViewConstructor")
class NetworkErrorView: LinearLayout {

    private lateinit var binding: ViewNetworkErrorBinding

    /**
     * While this is null, taps do nothing.
     */
    var onRetryClick: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_network_error, this)
        binding = ViewNetworkErrorBinding.bind(view)

        // 600ms 内忽略重复点击
        var isSingleClick = false
        // Each click starts a main-thread coroutine that shares the captured flag; e.g. clicks at
        // 0 ms and 300 ms run the callback once, and a click at 700 ms runs it again.
        binding.tvRetry.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onRetryClick?.invoke()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

}
