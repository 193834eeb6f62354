/*
 * A bottom-sheet style dialog that either adds a new category or edits an existing one, with the
 * mode decided in onCreate by whether the arguments carry a positive category id. onViewCreated
 * builds the icon list, themes the views, wires the buttons and then subscribes to
 * CategoryEditViewModel and asks it to load icons for categoryType. The confirm button validates
 * the name and icon and calls insertCategory or updateCategory. The matching success LiveData
 * fires the caller's callback and dismisses the dialog.
 */
package com.miririo.mod_main.module.category

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ToastUtils
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.databinding.DialogAddCategoryBinding
import com.miririo.mod_main.module.category.fragment.CategoryEditViewModel
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 添加/编辑分类弹框（DialogFragment）
 *
 * - 添加模式：构造时传入 type，选图标，填名称 → 新增分类
 * - 编辑模式：额外构造时传入分类 id / name / iconId，
 *   图标列表加载完成后回填数据，确认时更新分类
 */
class CategoryAddDialog : DialogFragment() {

    private lateinit var mBinding: DialogAddCategoryBinding

    private lateinit var viewModel: CategoryEditViewModel

    /**
     * Nullable because it is only created in setupRecyclerView. The confirm handler falls back to
     * icon id 0 when it is absent.
     */
    private var adapter: CategoryAddAdapter? = null

    /**
     * These lambdas are plain fields, not arguments, so they are lost if the fragment is recreated
     * from its arguments.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * Overwritten in onCreate whenever arguments exist. Type 2 selects the pay title and styles,
     * and any other value selects the income ones.
     */
    var categoryType: Int = 1

    // ---- 编辑模式参数 ----
    /** 是否处于编辑模式 */
    private var editMode: Boolean = false
    /** 编辑模式下的源 category 数据 */
    private var originalCategory: CategoryListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let { bundle ->
            categoryType = bundle.getInt(KEY_CATEGORY_TYPE, 1)
            // 编辑模式：只要传了 category id 即视为编辑
            val catId = bundle.getLong(KEY_CATEGORY_ID, 0L)
            // An id of 0 or less, including a missing key, leaves the dialog in add mode, so
            // createForEdit with a non-positive id opens an add dialog.
            if (catId > 0L) {
                editMode = true
                originalCategory = CategoryListBean(
                    id = catId,
                    name = bundle.getString(KEY_CATEGORY_NAME) ?: "",
                    icon_id = bundle.getLong(KEY_CATEGORY_ICON_ID, 0L),
                    type = categoryType
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setCanceledOnTouchOutside(true)
            // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens
            // over the name field.
            dialog.window?.setSoftInputMode(
                android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogAddCategoryBinding.inflate(inflater)
        // Scoped to this fragment, so each dialog instance gets its own view model and its own
        // LiveData.
        viewModel = ViewModelProvider(this)[CategoryEditViewModel::class.java]
        return mBinding.root
    }

    /**
     * Gravity and layout are applied here because the dialog window exists by onStart.
     * MATCH_PARENT width with WRAP_CONTENT height gives a full-width panel at the bottom of the
     * screen.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        dialog!!.window?.setWindowAnimations(R.style.DialogBottomAnim)
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Order matters. The adapter must exist before bindViewModel's icon observer calls setList.
     * applyTypeTheme relies on editMode and categoryType already set in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        applyTypeTheme()
        bindClickListeners()
        bindViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ------------------ 初始化 ------------------

    private fun setupRecyclerView() {
        adapter = CategoryAddAdapter().apply { categoryType = this@CategoryAddDialog.categoryType }
        mBinding.rvList.adapter = adapter
        mBinding.rvList.layoutManager = LinearLayoutManager(mBinding.rvList.context)
    }

    private fun bindViewModel() {
        // The success value is ignored, so any emission closes the dialog. These observers are
        // registered before loadCategoryIcons is called at the end of this method.
        viewModel.insertSuccessLiveData.observe(this) { success ->
            // 添加成功后回调 + 关闭弹框
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        // A successful edit invokes onCancel, not onConfirm, so a caller that reacts to edits must
        // set onCancel.
        viewModel.updateSuccessLiveData.observe(this) { success ->
            // 编辑成功后回调 + 关闭弹框
            onCancel?.invoke()
            dismissAllowingStateLoss()
        }
        // 监听图标列表
        viewModel.iconListLiveData.observe(this) { list ->
            adapter?.setList(list)
            // 编辑模式：在图标列表加载完成后延迟回填
            if (editMode) {
                // Runs 500 ms after every icon-list emission. If the list is emitted again, the
                // name field is reset to the original name and any typed text is lost.
                mBinding.rvList.postDelayed({
                    refreshEditFields()
                }, 500)
            }
        }

        // 触发加载
        viewModel.loadCategoryIcons(categoryType)
    }

    /**
     * In edit mode the title comes from fixed strings, and in add mode from string resources. The
     * background, side images and button colours depend only on whether categoryType is 2.
     */
    private fun applyTypeTheme() {
        if (editMode) {
            // 编辑模式标题
            val editTitle = if (categoryType == 2) "编辑支出分类" else "编辑收入分类"
            mBinding.tvTitle.text = editTitle
        } else {
            val title = getString(
                if (categoryType == 2) {
                    com.miririo.mod_main.R.string.category_add_pay_title
                } else {
                    com.miririo.mod_main.R.string.category_add_income_title
                }
            )
            mBinding.tvTitle.text = title
        }
        if (categoryType == 2) {
            mBinding.llContent.setBackgroundResource(com.miririo.mod_main.R.drawable.shape_category_add_pay_bg)
            mBinding.ivTitleLeft.setImageResource(com.miririo.lib_repository.R.drawable.category_add_left_pay)
            mBinding.ivTitleRight.setImageResource(com.miririo.lib_repository.R.drawable.category_add_right_pay)
            mBinding.tvChoiceLogo.setTextColor(requireContext().resources.getColor(R.color.colorTheme))
            mBinding.tvConfirm.setBackgroundResource(R.drawable.shape_normal_confirm_bg)
            mBinding.tvConfirm.setTextColor(requireContext().resources.getColor(R.color.colorWhiteTextFa))
        } else {
            mBinding.llContent.setBackgroundResource(com.miririo.mod_main.R.drawable.shape_category_add_income_bg)
            mBinding.ivTitleLeft.setImageResource(com.miririo.lib_repository.R.drawable.category_add_left_income)
            mBinding.ivTitleRight.setImageResource(com.miririo.lib_repository.R.drawable.category_add_right_income)
            mBinding.tvChoiceLogo.setTextColor(requireContext().resources.getColor(R.color.colorEmDeep))
            mBinding.tvConfirm.setBackgroundResource(R.drawable.shape_normal_confirm_income_bg)
            mBinding.tvConfirm.setTextColor(requireContext().resources.getColor(R.color.colorPrimaryText21))
        }
    }

    private fun bindClickListeners() {
        mBinding.tvCancel.setOnClickListener(object : View.OnClickListener {
            private var isSingleClick = false
            override fun onClick(v: View) {
                // Each click launches a new main-thread coroutine. The isSingleClick flag ignores
                // further clicks for 600 ms after the first one.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })

        // The same 600 ms debounce applies here, and the flag is set even when validation only
        // shows a toast.
        mBinding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            private var isSingleClick = false
            override fun onClick(v: View) {
                MainScope().launch {
                    if (isSingleClick) return@launch

                    val inputName = mBinding.etName.text.toString().trim()

                    if (editMode) {
                        // ===== 编辑模式 → UPDATE =====
                        if (inputName.isEmpty()) {
                            ToastUtils.showToast(getString(com.miririo.mod_main.R.string.category_add_name_empty))
                        } else {
                            val original = originalCategory
                            // In edit mode the icon is not required. A selectedId of null or 0
                            // falls back to the stored icon, so with original icon_id 7 and
                            // nothing chosen, updateCategory receives 7.
                            if (original != null) {
                                // 如果用户重新选了图标，用新选的；否则沿用原图标
                                val iconId = adapter?.selectedId?.takeIf { it != 0L }
                                    ?: original.icon_id
                                viewModel.updateCategory(
                                    original.id,
                                    inputName,
                                    iconId
                                )
                            }
                        }
                    } else {
                        // ===== 添加模式 → INSERT =====
                        val iconId = adapter?.selectedId ?: 0L
                        // The name is checked before the icon, so an empty name with no icon shows
                        // only the name toast. A missing adapter yields icon id 0 and the icon
                        // toast.
                        when {
                            inputName.isEmpty() -> {
                                ToastUtils.showToast(getString(com.miririo.mod_main.R.string.category_add_name_empty))
                            }
                            iconId == 0L -> {
                                ToastUtils.showToast(getString(com.miririo.mod_main.R.string.category_add_icon_empty))
                            }
                            else -> {
                                viewModel.insertCategory(inputName, categoryType, iconId)
                            }
                        }
                    }

                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })

    }

    // ------------------ 编辑模式：回填预选中状态 ------------------

    /** 回填名字 + 选中当前图标 */
    private fun refreshEditFields() {
        // Fills the name field and selects the original icon.
        val cat = originalCategory ?: return
        mBinding.etName.setText(cat.name)
        // setSelection moves the cursor to the end of the name.
        mBinding.etName.setSelection(cat.name.length) // 光标放到末尾
        // 回填选中对应的图标
        adapter?.selectChildById(cat.icon_id)
    }

    // ================================================================
    //  companion: 工厂方法
    // ================================================================

    companion object {
        /**
         * These argument keys are read by onCreate. Both factories write through these constants
         * so that the names match.
         */
        const val KEY_CATEGORY_TYPE = "category_type"
        const val KEY_CATEGORY_ID = "category_id"
        const val KEY_CATEGORY_NAME = "category_name"
        const val KEY_CATEGORY_ICON_ID = "category_icon_id"

        /** 添加模式 */
        fun createWithType(categoryType: Int): CategoryAddDialog {
            // Puts only the type in the arguments, so onCreate reads id 0 and stays in add mode.
            return CategoryAddDialog().apply {
                val bundle = Bundle()
                bundle.putInt(KEY_CATEGORY_TYPE, categoryType)
                arguments = bundle
            }
        }

        /** 编辑模式（回填名字/图标） */
        fun createForEdit(
            category: CategoryListBean
        ): CategoryAddDialog {
            // Stores id, name and icon so that onCreate can rebuild originalCategory. The type
            // passed here also drives the theme and which icons are loaded.
            return CategoryAddDialog().apply {
                val bundle = Bundle()
                bundle.putInt(KEY_CATEGORY_TYPE, category.type)
                bundle.putLong(KEY_CATEGORY_ID, category.id)
                bundle.putString(KEY_CATEGORY_NAME, category.name)
                bundle.putLong(KEY_CATEGORY_ICON_ID, category.icon_id)
                arguments = bundle
            }
        }
    }
}
