/*
 * Shows a four-column grid of categories for one category type and lets the user pick one, with
 * the click behaviour chosen by the editType argument. onCreate reads the newInstance arguments,
 * initView builds the adapter and grid, initData asks BillPayViewModel to load categories, and
 * initResponseListener feeds its list and selected-id LiveData back into the adapter. A click
 * updates the adapter's selected id, notifies the host through onAddCallback or onCategoryChanged,
 * and scrolls the surrounding ScrollView toward the chosen row, using the scroll position tracked
 * in initListener. Hosts can push a selection in through setCategoryId, and a CategoryRefreshEvent
 * forces a reload.
 */
package com.miririo.mod_main.module.bill.edit

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.miririo.mod_base.base.mvvm.BaseMvvmFragment
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.databinding.FragmentBillPayBinding
import com.lanrotro.basicmodule.R
import ad.dispatch.AdDispatcher
import event.CategoryRefreshEvent
import app.items.ItemRegistry
import ads.listener.AdRewardListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.DensityUtils

class BillPayFragment : BaseMvvmFragment<FragmentBillPayBinding, BillPayViewModel>() {

    /**
     * Selected category, passed to every loadCategories call; in add mode a click also updates it.
     */
    private var categoryId: Long = 0L
    var onAddCallback: (() -> Unit)? = null
    var onCategoryChanged: ((Long, Int) -> Unit)? = null
    private var adapter: CategoryPayChoiceAdapter? = null
    private var scrollOffset: Int = 0
    /**
     * Set only by setCategoryId in change_category mode, and cleared by the next
     * onCategoriesLoaded after it has scrolled to categoryId.
     */
    private var pendingScroll = false
    /**
     * When positive, this id is dropped from every list shown.
     */
    var excludedId: Long = 0L
    /**
     * A value of 2 picks the colorAuxiliary background in initData, and any other value picks
     * colorIncomeIconSelect.
     */
    private var categoryType = 2
    private var editType = "add"

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBillPayBinding {
        return FragmentBillPayBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return com.miririo.mod_main.R.layout.fragment_bill_pay
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Long, categoryType: Int, editType: String): BillPayFragment {
            return BillPayFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onCreate.
                    putLong("id", categoryId)
                    putInt("categoryType", categoryType)
                    putString("editType", editType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getLong("id", 0L)
            // Bundle.getInt returns 0 for a missing key, not this field's default of 2.
            categoryType = it.getInt("categoryType")
            editType = it.getString("editType", "add")
        }
    }

    override fun initData() {
        viewModel.loadCategories(categoryType, categoryId)
        if (categoryType == 2) {
            mBinding.rootFrame.setBackgroundColor(requireContext().resources.getColor(R.color.colorAuxiliary))
        } else {
            mBinding.rootFrame.setBackgroundColor(requireContext().resources.getColor(R.color.colorIncomeIconSelect))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = CategoryPayChoiceAdapter().apply { payType = categoryType }
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
                when (editType) {
                    "add" -> {
                        this@BillPayFragment.adapter?.apply {
                            // Inside apply, categoryId resolves to the adapter's property, so the
                            // next line copies the adapter's new value into the fragment.
                            categoryId = getItem(position).id
                            this@BillPayFragment.categoryId = categoryId
                            notifyDataSetChanged()
                        }
                        onAddCallback?.invoke()
                        scrollToCategory(position)
                    }
                    "change_category",
                    "category_move" -> {
                        // In these modes only the adapter's selection changes; the fragment's
                        // categoryId stays as it was.
                        val compoId = this@BillPayFragment.adapter?.getItem(position)?.id ?: return
                        this@BillPayFragment.adapter?.apply {
                            categoryId = compoId
                            notifyDataSetChanged()
                        }
                        onCategoryChanged?.invoke(compoId, categoryType)
                        scrollToCategory(position)
                    }
                }
            }
        })
        mBinding.rvList.apply {
            adapter = this@BillPayFragment.adapter
            layoutManager = GridLayoutManager(context, 4)
        }
        loadBannerAd()
    }

    fun initEvents() {}

    override fun initListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener needs API 23, so below that scrollOffset stays 0 and
            // scrollToCategory ignores any manual scrolling.
            mBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> scrollOffset = scrollY }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, this::onCategoriesLoaded)
        viewModel.selectedIdLiveData.observe(viewLifecycleOwner, this::onCategoryIdUpdated)
    }

    private fun onCategoriesLoaded(data: List<CategoryListBean>?) {
        // The position search below runs on this filtered list, so the index it finds matches the
        // grid positions.
        val displayData = if (excludedId > 0) data?.filter { it.id != excludedId } else data
        adapter?.setList(displayData)
        if (pendingScroll) {
            val index = displayData?.indexOfFirst { it.id == categoryId }
            if (index != -1) {
                scrollToCategory(index!!)
            }
            pendingScroll = false
        }
    }

    private fun scrollToCategory(index: Int) {
        val estimatedHeight = DensityUtils.dpToPx(92f)
        // Rows are taken as 92dp tall with four items per row, and four rows are subtracted. For
        // index 17 that gives (4+1)*h - 4h = h; adding 20dp and 32dp and subtracting a zero offset
        // scrolls about 144dp. For index 9 the result is -92dp + 52dp = -40dp, so nothing scrolls.
        var scrollDistance = (index / 4 + 1) * estimatedHeight - estimatedHeight * 4
        scrollDistance += DensityUtils.dpToPx(20f)
        scrollDistance -= scrollOffset
        scrollDistance += DensityUtils.dpToPx(32f)
        // The height of flAd is added only while it is visible.
        if (mBinding.flAd.visibility == android.view.View.VISIBLE) {
            scrollDistance += mBinding.flAd.height
        }
        if (scrollDistance > 0) {
            // viewBottom is shown before the scroll starts, and resetScrollState hides it again.
            mBinding.viewBottom.visibility = android.view.View.VISIBLE
            // The scroll is posted 100ms later rather than run at once.
            mBinding.scrollView.postDelayed({ mBinding.scrollView.smoothScrollBy(0, scrollDistance) }, 100L)
        }
    }

    fun resetScrollState() {
        mBinding.viewBottom.visibility = android.view.View.GONE
        scrollOffset = 0
        // Resets both the tracked offset and the real position, so the next scrollToCategory
        // starts from the top.
        mBinding.scrollView.scrollTo(0, 0)
    }

    private fun onCategoryIdUpdated(id: Long) {
        adapter?.categoryId = id
    }

    fun getSelectedCategoryId(): Long {
        // The adapter's id reflects clicks in every mode and any selectedIdLiveData value.
        return adapter?.categoryId!!
    }

    fun setCategoryId(categoryId: Long) {
        this.categoryId = categoryId
        if (editType == "change_category") {
            pendingScroll = true
        }
        viewModel.loadCategories(categoryType, categoryId)
    }

    private fun loadBannerAd() {
        // ItemRegistry decides whether the ad is requested at all; if it is not, flBannerAd is
        // left untouched.
        if (ItemRegistry.isVisible(9)) {
            AdDispatcher.showSplashAd(
                requireActivity(),
                mBinding.flBannerAd,
                object : AdRewardListener {
                    override fun onAdShow() {}
                    override fun onRewardVerify() {
                        // The banner container is hidden once the reward-verify callback fires.
                        mBinding.flBannerAd.visibility = android.view.View.GONE
                    }
                    override fun onAdClicked() {}
                    override fun onError(errorMessage: String) {}
                },
                ItemRegistry.getSortOrder(11),
                DensityUtils.dpToPx(320f),
                0,
                DensityUtils.dpToPx(50f),
                9
            )
        }
    }

    override fun useEventBus(): Boolean { return true }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCategoryEvent(event: CategoryRefreshEvent) {
        viewModel.loadCategories(categoryType, categoryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCategoryType(type: Int) {}
}
