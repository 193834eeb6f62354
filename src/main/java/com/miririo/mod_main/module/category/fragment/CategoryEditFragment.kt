/*
 * Shows the categories of one type and lets the user reorder them by drag, add, rename and move
 * them. The type comes from the "type" argument, read in onCreate before onRestoreState uses it to
 * style the page and build the list. Rows load in onResume2 and on each dialog or activity result
 * that changes data. The view model's list LiveData replaces the adapter contents. Drag ends send
 * the adapter's current order back through updateCategorySortOrder.
 */
package com.miririo.mod_main.module.category.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.databinding.FragmentCategoryEditBinding
import com.miririo.mod_main.module.category.CategoryAddDialog
import com.miririo.mod_main.module.category.CategoryMoveActivity
import com.miririo.mod_main.module.dialog.CategoryEditDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.DialogHelper

class CategoryEditFragment : BaseMvvmFragment<FragmentCategoryEditBinding, CategoryEditViewModel>() {

    private var adapter: CategoryEditAdapter? = null
    private var categoryType = 1 // 默认收入

    companion object {
        /**
         * Request code for CategoryMoveActivity; onActivityResult matches it to decide when to
         * reload.
         */
        const val REQUEST_CODE = 1002

        @JvmStatic
        fun create(categoryType: Int): CategoryEditFragment {
            val fragment = CategoryEditFragment()
            val args = Bundle()
            // The "type" key must match the one read in onCreate.
            args.putInt("type", categoryType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.categoryListLiveData.observe(viewLifecycleOwner) { result ->
            adapter?.setList(result)
        }
        // The emitted category is removed from the adapter without a full reload.
        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) { category ->
            adapter?.remove(category)
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        updateStyleByType()
        initRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only when the move activity returns RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.loadCategoryList(categoryType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack "type", Bundle.getInt yields 0, which updateStyleByType
        // treats like any non-2 value, the income style.
        arguments?.getInt("type")?.let {
            categoryType = it
        }
    }

    private fun initRecyclerView() {
        adapter = CategoryEditAdapter()
        mBinding.rvList.apply {
            setAdapter(this@CategoryEditFragment.adapter)
            this.layoutManager = LinearLayoutManager(context)
        }
        // 长按拖拽排序
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // During layout changes adapterPosition can be NO_POSITION (-1), which moveItem's
                // bounds check ignores.
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                adapter?.moveItem(fromPosition, toPosition)
                // Returning true lets the drag continue even when moveItem ignored an invalid
                // position.
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true // 启用长按拖拽
            }

            // The swipe flags passed to SimpleCallback are 0, so this is never reached.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // clearView runs once a drag finishes, so the whole reordered list is sent in a
                // single update rather than one per step.
                viewModel.updateCategorySortOrder(adapter?.data)
            }
        }).attachToRecyclerView(mBinding.rvList)
        // 设置点击事件
        adapter?.clickListener = { category ->
            showCategoryActionDialog(category)
        }
    }

    private fun updateStyleByType() {
        // Only type 2 gets the pay colours and icon; every other value, including 1 and 0, gets
        // the income styling.
        if (categoryType == 2) {
            // 支出
            mBinding.rootLinear.setBackgroundColor(requireContext().resources.getColor(com.lanrotro.basicmodule.R.color.colorAuxiliary))
            mBinding.flAdd.setBackgroundResource(com.miririo.mod_main.R.drawable.shape_category_edit_add_pay)
            val drawable = resources.getDrawable(com.miririo.mod_main.R.drawable.category_edit_pay_add)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            mBinding.tvAdd.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            mBinding.tvAdd.setTextColor(resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa))
        } else {
            // 收入
            mBinding.rootLinear.setBackgroundColor(requireContext().resources.getColor(com.lanrotro.basicmodule.R.color.colorIncomeIconSelect))
            mBinding.flAdd.setBackgroundResource(com.miririo.mod_main.R.drawable.shape_category_edit_add_income)
            val drawable = resources.getDrawable(com.miririo.mod_main.R.drawable.category_edit_income_add)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            mBinding.tvAdd.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            mBinding.tvAdd.setTextColor(resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
        }
    }

    override fun onResume2() {
        // 更新列表
        viewModel.loadCategoryList(categoryType)
    }

    override fun initListener() {
        val flAdd = mBinding.flAdd
        // 防止重复点击：600ms 内只响应一次
        var isSingleClick = false
        // This uses the same 600 ms guard as the adapter rows, with one flag shared by all clicks
        // on the add button.
        flAdd.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                showNewCategoryDialog()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun initConfig() {}

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryEditBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentCategoryEditBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return com.miririo.mod_main.R.layout.fragment_category_edit
    }

    private fun showNewCategoryDialog() {
        val addDialog = CategoryAddDialog.createWithType(categoryType)
        // The callback reads categoryType when it fires, so the reload uses the type this fragment
        // was created with.
        addDialog.onConfirm = {
            // 重新加载列表
            viewModel.loadCategoryList(this.categoryType)
        }
        DialogHelper.showDialog(addDialog, this)
    }

    private fun showCategoryActionDialog(category: CategoryListBean) {
        val dialog = CategoryEditDialog.newInstance(category)
        // The dialog receives the adapter's current order, or an empty list if initRecyclerView
        // has not built the adapter yet.
        dialog.setCategoryList(adapter?.data ?: emptyList())
        // The chosen category goes to CategoryMoveActivity under "fromCategory"; the result
        // returns through onActivityResult under REQUEST_CODE.
        dialog.onMove = { category ->
            // 移动分类
            val intent = Intent(
                requireActivity(),
                CategoryMoveActivity::class.java
            )
            intent.putExtra("fromCategory", category)
            startActivityForResult(intent, REQUEST_CODE)
        }
        dialog.onEdit = {
            // 编辑分类
            showRenameCategoryDialog(it)
        }
        // A reload runs whenever the action dialog closes, whichever action was taken.
        dialog.onDismiss = {
            // 重新加载列表
            viewModel.loadCategoryList(categoryType)
        }
        dialog.show(childFragmentManager, "CategoryEditDialog")
    }

    private fun showRenameCategoryDialog(category: CategoryListBean) {
        val renameDialog = CategoryAddDialog.createForEdit(category)
        // Here the reload is tied to onCancel of the rename dialog.
        renameDialog.onCancel = {
            // 重新加载列表
            viewModel.loadCategoryList(categoryType)
        }
        DialogHelper.showDialog(renameDialog, this)
    }
}
