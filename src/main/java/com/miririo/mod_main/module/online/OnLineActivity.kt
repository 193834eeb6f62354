/*
 * Runs an online customer-service chat screen. Text the user sends is added to the list with flag
 * 1 and passed to the view model. Answers observed from viewModel.answer are added with flag 0 and
 * scrolled into view. mAdapter is lateinit and is set only in onRestoreState, so that hook must
 * run before any send click or answer reaches the adapter.
 */
package com.miririo.mod_main.module.online

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.bean.OnLineItemBean
import com.miririo.mod_main.databinding.ActivityOnLineBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ToastUtils as ToastHelper
import app.ui.util.hideKeyboard

@Route(path = "/home/OnLineActivity")
class OnLineActivity : BaseViewMvvmActivity<ActivityOnLineBinding, OnLineViewModel>() {

    private lateinit var mAdapter: OnlineItemAdapter

    fun initAdapter() {
        mAdapter = OnlineItemAdapter()
        mBinding.rvList.adapter = mAdapter
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
    }

    override fun initResponseListener() {
        viewModel.answer.observe(this) {
            appendMessage(it)
        }
    }

    override fun initListener() {
        val tvSend = mBinding.tvSend
        // 600毫秒内忽略重复点击
        var isSingleClick = false
        tvSend.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                val content = mBinding.etContent.text.toString()
                // isEmpty checks only the length, so whitespace-only input such as two spaces has
                // length 2 and is still sent.
                if (content.isEmpty()) {
                    ToastHelper.show(this@OnLineActivity, "内容不能为空")
                } else {
                    val item = OnLineItemBean(System.currentTimeMillis(), content, 1)
                    // The user's item is added locally before the question is sent, so it always
                    // appears above the reply.
                    mAdapter.addData(item)
                    viewModel.askQuestion(content)
                    mBinding.etContent.setText("")
                    mBinding.etContent.hideKeyboard()
                }
                // The lock is also set after an empty-input toast, so repeated taps on empty input
                // show at most one toast per 600 ms.
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun getViewBinding(): ActivityOnLineBinding {
        return ActivityOnLineBinding.inflate(layoutInflater)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("在线客服")
        initAdapter()
    }

    override fun initConfig() {
        // With pan mode, the window shifts up when the keyboard opens instead of being resized.
        window.attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    }

    override fun initData() {

    }

    private fun appendMessage(s:String){
        val item = OnLineItemBean(System.currentTimeMillis(),s,0)
        // After the add, size - 1 is the new item's index. For example, with 5 items the list
        // scrolls to position 4.
        mAdapter.addData(item)
        //数据滚动到最后一条
        mBinding.rvList.smoothScrollToPosition(mAdapter.data.size - 1)
    }

}
