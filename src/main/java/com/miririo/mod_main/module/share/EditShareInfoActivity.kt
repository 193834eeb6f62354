/*
 * Shows a screen for editing one friend's share link, using a ShareManagerBean passed in the
 * intent extras under "userInfo". The avatar and nickname come from that bean, and a two-level
 * book list lets the user pick which books stay shared. The adapter's callback keeps the chosen
 * ids in bookIds. Saving or deleting goes through the view model, and the observers in
 * initResponseListener then show a toast, post a list refresh event and close the screen.
 */
package com.miririo.mod_main.module.share

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import event.EventBus as EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.ShareManagerBean
import com.miririo.mod_main.databinding.ActivityEditShareInfoBinding
import com.miririo.mod_main.module.book.BookManagerViewModel
import event.RefreshEvent as ShareRefreshEvent
import image.ImageLoader as ImageLoadHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/home/EditShareInfoActivity")
class EditShareInfoActivity : BaseViewMvvmActivity<ActivityEditShareInfoBinding, BookManagerViewModel>() {

    /**
     * Stays null unless initParams finds a ShareManagerBean under "userInfo"; later code
     * dereferences it with !!, so the screen depends on that extra.
     */
    private var shareManager: ShareManagerBean? = null

    /**
     * Built in setupViews, which initListener calls; the levelOneItems observer calls setList on
     * it, so it must exist before that data arrives.
     */
    private lateinit var treeAdapter: BookShareLevel1Adapter

    /**
     * Selected book ids. It is seeded from the bean in onRestoreState and changed by the adapter
     * callback.
     */
    var bookIds = arrayListOf<Long>()

    override fun initParams() {
        intent?.extras?.let {
            // API 33 and later use the typed overload; older versions use the untyped call, where
            // as? yields null for a value of another type.
            shareManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("userInfo", ShareManagerBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("userInfo") as? ShareManagerBean
            }
        }
    }

    fun setupViews() {
        shareManager?.let {
            mBinding.apply {
                ImageLoadHelper.load(
                    ivAvatar,
                    it.avatar,
                    R.drawable.avatar_default,
                    R.drawable.avatar_default
                )
                etBookName.setText(it.nickname)
                // Puts the cursor after the last character of the nickname.
                etBookName.setSelection(it.nickname.length)
            }
        }

        treeAdapter = BookShareLevel1Adapter { id, name, checked ->
            // 处理选择结果的回调
            if (checked) {
                // Keeps each id once, so checking book 3 twice still leaves [3].
                if (bookIds.contains(id).not()) {
                    bookIds.add(id)
                }
            } else {
                // Removing an id that is not in the list leaves it unchanged.
                bookIds.remove(id)
            }
        }
        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = treeAdapter
        }
    }

    fun showDeleteDialog(userInfo: ShareManagerBean) {
        val dialog = CommonDialog()
        dialog.apply {
            setTitleText("删除好友共享关联")
            setContent("确定删除与他/她的<font color='#FF5967'>共享关联</font>吗？确定删除后，对方也会同时与你解除关联")
            setPositiveText("删除")
            setPositiveClickAction {
                // Deletion runs only from the confirm button; the result comes back through
                // shareDeletedState.
                viewModel.deleteShareUser(userInfo)
            }
        }
        dialog.show(supportFragmentManager, "delete_dialog")
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.apply {
            // Delete and edit success both post a list refresh before finishing.
            shareDeletedState.observe(this@EditShareInfoActivity) {
                showToast("删除成功")
                EventDispatcher.post(ShareRefreshEvent(ShareRefreshEvent.TYPE_LIST_REFRESH))
                finish()
            }
            shareEditedState.observe(this@EditShareInfoActivity) {
                showToast("修改成功")
                EventDispatcher.post(ShareRefreshEvent(ShareRefreshEvent.TYPE_LIST_REFRESH))
                finish()
            }
            levelOneItems.observe(this@EditShareInfoActivity){
                treeAdapter.setList(it)
            }
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        setTitle("编辑共享关联")
        // Requires initParams to have set shareManager, or the !! throws.
        bookIds = shareManager!!.book_ids
    }

    override fun initListener() {
        setupViews()


        mBinding.apply {
            tvDelete.setOnClickListener { showDeleteDialog(shareManager!!) }
            // Taps arriving within 600 ms of a handled tap are ignored
            var isSingleClick = false
            tvEdit.setOnClickListener {
                // The flag is set after validation as well as after a request, so a tap that only
                // produced a warning toast also blocks taps for the next 600 ms.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    val nickname = etBookName.text.toString().trim()

                    if (nickname.isEmpty()) {
                        showToast("请输入昵称")
                    } else {
                        // For example, [5, 9] becomes "5,9"; an empty selection gives "", which
                        // triggers the choose-a-book toast.
                        val bookIdsStr = if (bookIds.isNotEmpty()){
                            bookIds.joinToString(",")
                        }else {
                            ""
                        }


                        if (bookIdsStr.isEmpty()) {
                            showToast("请选择要共享的账本")
                        } else {
                            // The result arrives through shareEditedState.
                            viewModel.editShareUser(nickname, bookIdsStr, shareManager!!.id)
                        }
                    }

                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }

    }

    override fun onResume2() {
        // Passes the current selection to the view model each time onResume2 runs.
        viewModel.setSelectedBookIds(bookIds)
    }
    override fun getViewBinding() = ActivityEditShareInfoBinding.inflate(layoutInflater)
}
