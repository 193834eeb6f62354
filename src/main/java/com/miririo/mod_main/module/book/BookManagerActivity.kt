package com.miririo.mod_main.module.book

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import event.BookChangeEvent as RefreshEvent
import app.route.RouteNavigator
import app.ui.base.BaseView
import app.user.session.UserSessionManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.databinding.ActivityBookManagerBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/BookManagerActivity")
class BookManagerActivity :
    BaseViewMvvmActivity<ActivityBookManagerBinding, BookManagerActivityViewModel>() {

    /**
     * Turns on EventBus so onRefreshEvent receives RefreshEvent.
     */
    override fun useEventBus() = true

    override fun getViewBinding() = ActivityBookManagerBinding.inflate(layoutInflater)

    override fun initParams() {}

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("账本管理")
        val adapter = BookManagerMainAdapter { bookId ->
            viewModel.selectBook(bookId)
        }

        mBinding.bookTree.apply {
            val gridLayoutManager = GridLayoutManager(this@BookManagerActivity, 2)
            // Every position spans 2 of the 2 grid columns, so the grid shows one card per row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    adapter.data.getOrNull(position)?.itemType
                    //所有条目均占2格
                    return 2
                }
            }
            layoutManager = gridLayoutManager
            this.adapter = adapter
        }
        viewModel.items.observe(this) { list ->
            updateList(adapter, list)
        }
    }

    override fun initData() {
        // This is the first load. Later reloads come from RefreshEvent.
        viewModel.refresh()
    }

    override fun initListener() {
        // One flag is shared by all taps. After a tap, more taps are ignored for 600 ms.
        var isSingleClick = false
        mBinding.addBookText.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // Adding a book needs user level 5 or above. Lower levels get the message and are
                // sent to the VIP center.
                if (UserSessionManager.getCurrentUser().level >= 5) {
                    RouteNavigator.navigate("/home/AddBookActivity")
                } else {
                    BaseView.BaseViewDefaults.showMessageDefaults(this@BookManagerActivity, "添加多账本仅限V5会员专享，快去升级吧~")
                    RouteNavigator.navigate("/vip/VipCenterActivity")
                }
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }

    /**
     * Any RefreshEvent received while subscribed reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefreshEvent(event: RefreshEvent) {
        viewModel.refresh()
    }

    companion object {
        private fun updateList(
            adapter: BookManagerMainAdapter,
            list: List<BookManagerActivityViewModel.BookManagerItem>?
        ) {
            // A null list empties the adapter through setItems. A non-null list goes through
            // submitItems.
            if (list == null) {
                adapter.setList(emptyList())
            } else {
                adapter.submitItems(list)
            }
        }
    }
}
