/*
 * Shows a bottom-sheet dialog with three actions for one category: move its bills, edit it, or
 * delete it. newInstance packs the category's fields into the fragment arguments, and onCreate
 * rebuilds a CategoryListBean from them, which the view then displays. Move and edit pass the
 * category to the caller's callbacks and close the dialog. Delete opens a confirmation dialog that
 * asks CategoryEditViewModel to delete the category. When selectedCategoryLiveData emits,
 * onDismiss runs and this dialog closes.
 */
package com.miririo.mod_main.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.miririo.mod_base.widgets.dialog.common.CommonDialog
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.databinding.DialogCategoryEditBinding
import com.miririo.mod_main.module.category.fragment.CategoryEditViewModel
import com.lanrotro.basicmodule.R
import image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.util.highlightText

class CategoryEditDialog : DialogFragment() {

    companion object {
        const val KEY_CATEGORY_ID = "category_id"
        const val KEY_CATEGORY_NAME = "category_name"
        const val KEY_CATEGORY_IMAGE = "category_image"
        const val KEY_CATEGORY_TYPE = "category_type"
        const val KEY_ICON_ID = "icon_id"

        /**
         * Keeps id, name, image URL, type and icon_id in the arguments, so onCreate can rebuild
         * the category if the fragment is recreated; the callback properties are not kept this
         * way.
         */
        fun newInstance(category: CategoryListBean): CategoryEditDialog {
            return CategoryEditDialog().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CATEGORY_ID, category.id)
                    putString(KEY_CATEGORY_NAME, category.name)
                    putString(KEY_CATEGORY_IMAGE, category.imageUrl)
                    putInt(KEY_CATEGORY_TYPE, category.type)
                    putLong(KEY_ICON_ID, category.icon_id)
                }
            }
        }
    }

    private var _binding: DialogCategoryEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var category: CategoryListBean? = null
    private var categories: List<CategoryListBean>? = null
    /**
     * The caller assigns the callbacks after creation, and a null callback is skipped through the
     * safe call.
     */
    var onMove: ((CategoryListBean) -> Unit)? = null
    var onEdit: ((CategoryListBean) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    private val viewModel by viewModels<CategoryEditViewModel>()

    fun setCategoryList(list: List<CategoryListBean>) {
        categories = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, which is when setStyle takes effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            val id = it.getLong(KEY_CATEGORY_ID)
            // Missing strings fall back to empty text, and missing numbers read as 0 through the
            // Bundle defaults.
            val name = it.getString(KEY_CATEGORY_NAME) ?: ""
            val imageUrl = it.getString(KEY_CATEGORY_IMAGE) ?: ""
            val type = it.getInt(KEY_CATEGORY_TYPE)
            val icon_Id = it.getLong(KEY_ICON_ID)
            // Only these five values are restored; every other bean field takes its constructor
            // default.
            category = CategoryListBean(id, name, icon_Id, imageUrl, type = type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCategoryEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is pinned to the bottom here, at full width,
        // with its height wrapping the content.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogBottomAnim)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps need the binding created in onCreateView, and the views are filled
        // before any listener can fire.
        bindCategory()
        initListener()
        observeViewModel()
    }

    private fun bindCategory() {
        category?.let {
            binding.tvCategoryName.text = it.name
            ImageLoader.load(binding.ivCategoryIcon, it.imageUrl)
        }
    }

    private fun showDeleteDialog(category: CategoryListBean) {
        val dialog = CommonDialog()
        dialog.showDeleteLogo(true)
        dialog.setSpannableContent(
            "删除此分类后，将会同时删除此分类下所有记账数据，且数据无法找回，\n是否仍然删除？".highlightText(
                "所有记账数据",
                resources.getColor(R.color.colorDelete)
            )
        )
        // Confirming only requests the delete; this dialog closes later, when the view model
        // reports the result through observeViewModel.
        dialog.setPositiveClickAction {
            viewModel.deleteCategory(category)
        }
        dialog.show(parentFragmentManager, "deleteDialog")
    }

    // Each button ignores further taps for 600 ms after a handled one.
    private fun initListener() {
        binding.apply {
            // Each lambda captures its own flag, and MainScope runs on the main thread. For
            // example, a tap at 0 ms is handled, a tap at 300 ms returns early, and a tap at 700
            // ms is handled again.
            var moveClicked = false
            tvMoveBill.setOnClickListener {
                MainScope().launch {
                    if (moveClicked) return@launch
                    category?.let {
                        onMove?.invoke(it)
                        dismiss()
                    }
                    moveClicked = true
                    delay(600)
                    moveClicked = false
                }
            }
            var editClicked = false
            tvEdit.setOnClickListener {
                MainScope().launch {
                    if (editClicked) return@launch
                    category?.let {
                        onEdit?.invoke(it)
                        dismiss()
                    }
                    editClicked = true
                    delay(600)
                    editClicked = false
                }
            }
            var deleteClicked = false
            tvDelete.setOnClickListener {
                MainScope().launch {
                    if (deleteClicked) return@launch
                    category?.let {
                        // Unlike move and edit, delete leaves this dialog open behind the
                        // confirmation.
                        showDeleteDialog(it)
                    }
                    deleteClicked = true
                    delay(600)
                    deleteClicked = false
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Tied to the view lifecycle, so no emission reaches a cleared binding, and each
            // emission is treated as a finished delete.
            selectedCategoryLiveData.observe(viewLifecycleOwner) { category ->
                onCategoryDeleted(category)
            }
        }
    }

    private fun onCategoryDeleted(selectedCategory: CategoryListBean) {
        // onDismiss is invoked only on this delete path; closing the dialog through move or edit
        // does not call it.
        onDismiss?.invoke()
        dismiss()
    }
}
