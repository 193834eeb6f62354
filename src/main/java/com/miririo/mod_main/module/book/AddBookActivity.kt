/*
 * Lets the user create or edit a book, choosing its name, level 2 or 3, a parent book for level 3,
 * and a cover with a border, then submit or delete it. Intent extras supply the book id and the
 * main-book flag, and loadBook fills the view model. The view model's LiveData streams for level,
 * name, selected parent, cover, border, loading flag and events drive the views, and the views
 * send edits back through the view-model setters. Saved and Deleted events post a book-change
 * event on the app event bus and close the screen, and the cover is chosen in another activity
 * under request code 1001.
 */
package com.miririo.mod_main.module.book

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miririo.mod_base.base.mvvm.BaseViewMvvmActivity
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.BookItemBean
import com.miririo.mod_main.databinding.ActivityAddBookBinding
import com.miririo.mod_main.module.book.AddBookViewModel.AddBookUiEvent
import event.EventBus as EventDispatcher
import event.BookChangeEvent as BookChangedEvent
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ToastUtils as AppToast
import app.util.DensityUtils

@Route(path = "/home/AddBookActivity")
class AddBookActivity : BaseViewMvvmActivity<ActivityAddBookBinding, AddBookViewModel>() {

    /**
     * Id of the book to edit, read from EXTRA_BOOK_ID; it stays 0 when the extra is absent, and
     * that value is what loadBook receives.
     */
    var bookId: Long = 0
    /**
     * When true, updateViewsForMode, updateLevelSelection and refreshEditState all keep the delete
     * icon and the parent picker hidden.
     */
    var isMainBook: Boolean = false
    override fun initParams() {
        // The fields keep their defaults when the intent carries no extras.
        intent?.extras?.let { bundle ->
            bookId = bundle.getLong(EXTRA_BOOK_ID, 0)
            isMainBook = bundle.getBoolean(EXTRA_IS_MAIN_BOOK, false)
        }
    }

    override fun getViewBinding(): ActivityAddBookBinding {
        return ActivityAddBookBinding.inflate(layoutInflater)
    }

    override fun initViewListener() {
        mBinding.deleteIcon.setOnClickListener {
            // The warning depends on the current level: level 2 warns that all child books and
            // their data go, level 3 warns that its records in the parent book go. The red span is
            // HTML font markup passed to the dialog as is.
            var tip = "删除此2级账本，将会同时删除此账本下面<font color='#FF5967'>所有的子账本和数据</font>，删除后无法找回确定删除吗？"
            if (!level2Selected) {
                tip = "删除此3级账本，将会同时删除此账本所属的上级账本里的<font color='#FF5967'>所有此账本记录数据</font>，删除后无法找回确定删除吗？"
            }
            showDeleteDialog(tip)
        }
        mBinding.createBookText.setOnClickListener {
            // Validation and saving happen in the view model; the outcome comes back through
            // getError as Saved or ShowError.
            viewModel.submit()
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getLevel().observe(this) { updateLevelSelection(it) }

        viewModel.getSelectedBook().observe(this) {
            showParentName(it)
        }

        // Null values are skipped, so a cleared event never reaches handleViewEvent.
        viewModel.getError().observe(this) { handleViewEvent(it ?: return@observe) }

        viewModel.getImageUrl().observe(this, ::loadCover)
        viewModel.getBorderUrl().observe(this, ::loadCoverBorder)
    }

    private fun handleViewEvent(event: AddBookUiEvent) {
        when (event) {
            is AddBookUiEvent.ShowError -> AppToast.show(this, event.msg)
            // Saved and Deleted both toast, post BookChangedEvent so other listeners can reload,
            // and finish this screen.
            AddBookUiEvent.Saved -> {
                AppToast.show(this, "保存成功")
                // 发布账本变更事件
                EventDispatcher.post(BookChangedEvent())
                finish()
            }

            AddBookUiEvent.Deleted -> showDeleteSuccess()
        }
    }

    private fun updateLevelSelection(level: Int?) {
        // A null level or any level other than 2 counts as level 3 here, which selects the
        // level-three tab and shows the parent picker unless isMainBook is set.
        level2Selected = level == 2
        mBinding.levelTwoText.isSelected = level2Selected
        mBinding.levelThreeText.isSelected = !level2Selected
        // 级别选择
        if (isMainBook) {
            mBinding.parentBookChoiceLayout.visibility = View.GONE
        } else {
            mBinding.parentBookChoiceLayout.visibility = if (level2Selected) View.GONE else View.VISIBLE
        }
        // Level-2 books get no parent choice, so an open parent popup is closed.
        if (level2Selected) {
            dismissParentPopup()
        }
    }

    override fun onResume2() {
        // 图片选择
        val coverView: View = mBinding.coverImage
        // 防止重复点击，600 毫秒内只响应一次
        var isSingleClick = false
        // Opens the cover store with the current coverUrl. The flag is set after
        // startActivityForResult and cleared 600 ms later, so taps in that window return early.
        coverView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                val intent = Intent(this@AddBookActivity, BookImageStoreActivity::class.java)
                intent.putExtra("coverUrl", coverUrl)
                startActivityForResult(intent, 1001)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }

        // The loading value is used as an edit flag: true switches the labels to edit mode and
        // shows the delete icon for non-main books.
        viewModel.getLoading().observe(this) {
            refreshEditState(it)
        }
    }

    /**
     * Loads the book first, then binds the level, name and parent handlers, then applies the
     * main-book hiding.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // 加载数据
        viewModel.loadBook(bookId)
        // 级别切换
        bindLevelClicks()
        // 名称输入
        bindNameInput()
        // 选择上级账本
        bindParentSelectClick()
        // UI 状态
        updateViewsForMode()
    }

    private fun bindLevelClicks() {
        val levelTwo = mBinding.levelTwoText
        val levelThree = mBinding.levelThreeText
        val listener = View.OnClickListener { onLevelClick(it) }
        levelTwo.setOnClickListener(listener)
        levelThree.setOnClickListener(listener)
    }

    /**
     * 级别点击切换
     */
    private fun onLevelClick(view: View) {
        when (view.id) {
            mBinding.levelTwoText.id -> viewModel.setLevel(2)
            // Choosing level 3 clears any selected parent; choosing level 2 keeps the selection as
            // it is.
            mBinding.levelThreeText.id -> {
                viewModel.setLevel(3)
                viewModel.setSelectedBook(null)
            }
        }
    }

    /**
     * 名称输入：字数显示并与 ViewModel 双向同步
     */
    private fun bindNameInput() {
        mBinding.bookNameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length over 10, for example "4/10" after four
                // characters, and every change is pushed to the view model.
                val num = s?.length ?: 0
                mBinding.nameNumberText.text = "$num/10"
                viewModel.setName(s?.toString() ?: "")
            }

        })
        // Writes the view-model name back into the field, for example when loadBook supplies an
        // existing name.
        viewModel.getName().observe(this){

            syncNameText(mBinding.bookNameInput,it)
        }
    }
    private fun syncNameText(etName:EditText,text: String) {
        // Text is only set when it differs; otherwise setText would fire onTextChanged, push the
        // same name back, and loop between the watcher and this observer. The cursor then moves to
        // the end.
        if (text != etName.text.toString()) {
            etName.setText(text)
            etName.setSelection(text.length)
        }
    }

    private fun showParentName(book: BookItemBean?) {
        // Null means no parent has been chosen and shows the placeholder prompt.
        if (book == null) {
            mBinding.parentNameText.text = "请选择上级账本"
        } else {
            mBinding.parentNameText.text = book.name
        }

    }

    /**
     * Starts true, so before the first level update the delete prompt uses the level-2 text;
     * afterwards it is true only when the level is 2.
     */
    var level2Selected = true
    private fun refreshEditState(isEdit: Boolean) {
        // For the main book the delete icon stays hidden whatever the edit state.
        if (isMainBook) {
            mBinding.deleteIcon.visibility = View.GONE
        } else {
            mBinding.deleteIcon.visibility = if (isEdit) View.VISIBLE else View.GONE
        }
        mBinding.createBookText.text = if (isEdit) "确定修改" else "创建账本"
        setTitle(if (isEdit) "编辑账本" else "添加账本")
    }

    private fun updateViewsForMode() {
        // Only the main-book branch hides views; the else branch shows the level row and leaves
        // the delete icon and parent picker to refreshEditState and updateLevelSelection.
        if (isMainBook) {
            mBinding.levelLayout.visibility = View.GONE
            mBinding.deleteIcon.visibility = View.GONE
            mBinding.parentBookChoiceLayout.visibility = View.GONE
        } else {
            mBinding.levelLayout.visibility = View.VISIBLE
        }

    }

    // 支持外部跳转传值
    companion object {
        const val EXTRA_BOOK_ID = "extra_book_id"
        const val EXTRA_IS_MAIN_BOOK = "extra_is_main_book"

    }


    /**
     * Each row shows a book name, and tapping a row passes that row's item to the callback. The
     * data is copied into a mutable list for the base adapter.
     */
    class ParentBookAdapter(
        data: List<BookItemBean>, private val onItemClickListener: (block: BookItemBean) -> Unit
    ) : BaseQuickAdapter<BookItemBean, BaseViewHolder>(
        R.layout.item_book_parent_option,
        data.toMutableList()
    ) {
        override fun convert(holder: BaseViewHolder, item: BookItemBean) {
            holder.setText(R.id.tvBookName, item.name)

            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(item)
            }
        }

    }

    private var popupWindow: PopupWindow? = null
    private fun showParentPopup() {
        // A null or empty book list shows an explanatory dialog instead of an empty dropdown.
        val parentList = viewModel.getBookList().value ?: emptyList()

        if (parentList.isEmpty()) {
            showErrorDialog("暂无可选上级账本，请先创建上一级账本")
            return
        }

        // 切换显示/隐藏
        if (popupWindow?.isShowing == true) {
            // A tap while the popup is showing closes it, so the card acts as a toggle.
            dismissParentPopup()
            return
        }

        val view = LayoutInflater.from(this)
            .inflate(R.layout.pop_book_parent_select, null)

        val rv = view.findViewById<RecyclerView>(R.id.rvParentBooks)

        rv.layoutManager = LinearLayoutManager(this)

        val adapter = ParentBookAdapter(parentList) {
            // Storing the parent updates parentNameText through the getSelectedBook observer, then
            // the popup closes.
            viewModel.setSelectedBook(it)
            dismissParentPopup()
        }

        rv.adapter = adapter

        // The width matches the parent card so the list lines up under it; focusable plus
        // outside-touchable lets a tap outside dismiss it.
        popupWindow = PopupWindow(
            view,
            mBinding.cardParentContainer.width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {

            isOutsideTouchable = true
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@AddBookActivity,
                        android.R.color.transparent
                    )
                )
            )
            // Converts 2 dp to pixels for the popup's shadow.
            elevation = DensityUtils.dpToPx(2f).toFloat()
        }

        popupWindow?.showAsDropDown(
            mBinding.cardParentContainer,
            0,
            0,
            Gravity.BOTTOM
        )
    }

    private fun dismissParentPopup() {
        // Clearing the reference makes the next showParentPopup build a fresh window; onDestroy
        // calls this so the window does not outlive the activity.
        popupWindow?.dismiss()
        popupWindow = null
    }

    override fun onDestroy() {
        dismissParentPopup()
        super.onDestroy()
    }

    /**
     * Last cover URL seen by loadCover, empty when there is none, and passed to the picker as
     * "coverUrl".
     */
    private var coverUrl = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with data for code 1001 are handled. A missing cover URL returns without
        // changes, while a missing border URL becomes empty and missing ids become 0.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1001) {
                val coverUrl = data.getStringExtra("extra_cover_url") ?: return
                val coverId = data.getIntExtra("extra_cover_url_id", 0)
                val borderUrl = data.getStringExtra("extra_cover_border_url") ?: ""
                val borderId = data.getIntExtra("extra_cover_border_id", 0)
                // These setters update view-model LiveData, which redraws the cover and border
                // through loadCover and loadCoverBorder.
                viewModel.setImage(coverUrl, coverId)
                viewModel.setBorder(borderUrl, borderId)
            }
        }
    }

    /**
     * 删除确认弹窗
     */
    private fun showDeleteDialog(tip: String) {
        CommonDialog().apply {
            setTitleText("温馨提示")
            setContent(tip)
            setPositiveText("删除")
            // Deletion runs only from the positive button, and its result arrives as a Deleted
            // event.
            setPositiveClickAction { viewModel.deleteBook() }
        }.show(supportFragmentManager, "delete_confirm_dialog")

    }

    private fun showDeleteSuccess() {
        AppToast.show(this, "删除成功")
        // 发布账本变更事件
        EventDispatcher.post(BookChangedEvent())
        finish()
    }


    private fun showErrorDialog(msg: String) {
        CommonDialog().apply {
            setTitleText("提示")
            setContent(msg)
            // Shows only an acknowledge button, with no action attached.
            showKnowButton()
        }.show(supportFragmentManager, "error_dialog")
    }

    private fun loadCover(url: String?) {
        coverUrl = url ?: ""
        // A null or empty URL shows the default drawable directly; otherwise the default serves as
        // both placeholder and error image.
        if (url.isNullOrEmpty()) {
            mBinding.coverImage.setImageResource(R.drawable.book_image_default)
        } else {
            ImageLoader.load(
                mBinding.coverImage,
                url,
                R.drawable.book_image_default,
                R.drawable.book_image_default
            )
        }
    }

    private fun loadCoverBorder(borderUrl: String?) {
        // Passes 0 for both the placeholder and error images, and borderUrl may be null or empty.
        ImageLoader.load(mBinding.coverBorderImage, borderUrl, 0, 0)
    }

    private fun bindParentSelectClick() {
        mBinding.cardParentContainer.setOnClickListener {
            showParentPopup()
        }
    }
}
