/*
 * Shows a single message whose id and list position arrive as route extras, read into the fields
 * in initParams. Every resume requests the detail for noticeId. When it arrives, the title,
 * content and time are shown and a RefreshEvent carrying the list position is posted, so the list
 * screen can mark that row read. This screen only posts to the event bus and does not subscribe.
 */
package com.miririo.mod_main.module.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_main.bean.MessageBean
import com.miririo.mod_main.databinding.ActivityMessageDetailBinding
import event.EventBus
import event.RefreshEvent
import app.route.RouteNavigator
import app.util.TimeUtils

@Route(path = "/home/MessageDetailActivity")
class MessageDetailActivity :
    BaseViewMvvmActivity<ActivityMessageDetailBinding, MessageViewModel>() {

    @JvmField
    @Autowired(name = "KEY_NOTICE_ID")
    var noticeId = -1

    @JvmField
    @Autowired(name = "KEY_NOTICE_POSITION")
    var noticePosition = -1

    private var message: MessageBean? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageDetailActivity::class.java))
        }
    }

    override fun getViewBinding() = ActivityMessageDetailBinding.inflate(layoutInflater)

    override fun initParams() {
        // Fills noticeId and noticePosition from the intent before onResume2 uses them.
        RouteNavigator.inject(this)
    }

    override fun onResume2() {
        viewModel.loadNoticeDetail(noticeId)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.noticeDetail.observe(this) {
            onDetailLoaded(it)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        EventBus.post(RefreshEvent(RefreshEvent.TYPE_LIST_REFRESH))
        setTitle("消息詳情")
    }

    override fun initListener() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun onDetailLoaded(detail: MessageBean) {
        message = detail
        // Carries the row position so MessageActivity marks that row read locally; a position of
        // -1 is ignored there.
        EventBus.post(RefreshEvent(RefreshEvent.TYPE_LIST_REFRESH, noticePosition))
        mBinding.tvTitle.text = detail.title
        mBinding.tvContent.text = detail.content
        // sendTime is treated as seconds; e.g. 1000 becomes 1000000 ms, and the Long factor keeps
        // the product in Long range.
        mBinding.tvTime.text = TimeUtils.formatTime(detail.sendTime * 1000L, "yyyy/MM/dd HH:mm:ss")
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
