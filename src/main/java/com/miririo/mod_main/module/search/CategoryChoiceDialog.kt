/*
 * Bottom-anchored dialog for picking one category from two pages of cached category lists, or for
 * clearing the choice. Once the view exists, the tab titles are filled, then two CategoryFragment
 * pages are built from CategoryListCache and shown in a ViewPager2 with a MagicIndicator tab bar.
 * Tab titles and pages share the same index order. A page-change callback keeps selectedIndex
 * current, and the confirm button uses it to ask the matching fragment for its selection. The
 * result goes to the callback given to setListener, where null means no restriction.
 */
package com.miririo.mod_main.module.search

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.miririo.mod_base.utils.ViewPagerFragmentHelper
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.databinding.DialogCategoryChoiceBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import app.util.DensityUtils

class CategoryChoiceDialog : DialogFragment() {

    private var _binding: DialogCategoryChoiceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val titles = ArrayList<String>()
    private lateinit var helper: ViewPagerFragmentHelper
    private var expenseFragment: CategoryFragment? = null
    private var incomeFragment: CategoryFragment? = null
    /**
     * Index 0 is the first page (expenseFragment) and any other value selects incomeFragment; it
     * is updated by the pager callback set up in setupPager.
     */
    private var selectedIndex = 0
    /**
     * Receives the picked category, or null from the unlimited button; if it was never set, the
     * buttons still dismiss the dialog.
     */
    private var listener: ((CategoryListBean?) -> Unit)? = null
    private val fragments = ArrayList<Fragment>()

    private fun initTitles() {
        titles.add("支出")
        titles.add("收入")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.lanrotro.basicmodule.R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCategoryChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is configured here because the dialog window exists by onStart; full width
        // and wrap-content height keep the dialog a bottom sheet.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(com.lanrotro.basicmodule.R.style.DialogBottomAnim)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles must be filled before setupPager, because getTitleView reads titles by page
        // index.
        initTitles()
        initViews()
        initListener()
    }

    private fun setupPager() {
        // 获取数据
        val expenseList = CategoryListCache.get(2) ?: ArrayList()
        // A missing cache entry becomes an empty list, so each page is still created.
        val incomeList = CategoryListCache.get(1) ?: ArrayList()

        expenseFragment = CategoryFragment.newInstance(expenseList)
        incomeFragment = CategoryFragment.newInstance(incomeList)

        fragments.add(expenseFragment!!)
        fragments.add(incomeFragment!!)

        // The fragment list order fixes the page order, and each page index is passed to the
        // callback so confirm knows which fragment to query.
        helper = ViewPagerFragmentHelper(
            false, requireActivity(), null,
            binding.viewPager, fragments
        ).initTab { index -> selectedIndex = index }

        helper.setUserInputEnabled(true)

        // 设置Indicator
        val commonNavigator = CommonNavigator(requireContext())
        // Adjust mode spreads the two titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = fragments.size
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return LinePagerIndicator(context).apply {
                    // getDimension returns pixels; with a density of 3, 34dp becomes 102px and the
                    // radius is 51px, which gives a pill-shaped highlight.
                    val lineHeight = context!!.resources.getDimension(R.dimen.dimen_34dp)
                    this.lineHeight = lineHeight
                    roundRadius = lineHeight / 2
                    lineWidth = context.resources.getDimension(R.dimen.dimen_115dp)
                    setColors(
                        ContextCompat.getColor(
                            requireContext(),
                            com.lanrotro.basicmodule.R.color.colorPrimaryText21
                        )
                    )
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                return ClipPagerTitleView(context).apply {
                    // The title text is drawn in the normal colour, and the clip colour is used
                    // where the line indicator covers it.
                    text = titles[index]
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(), com.lanrotro.basicmodule.R.color.colorPrimaryText21
                        )
                    )
                    setClipColor(
                        ContextCompat.getColor(
                            requireContext(), com.lanrotro.basicmodule.R.color.colorWhiteTextFa
                        )
                    )
                    textSize = DensityUtils.dpToPx(requireContext(), 13f).toFloat()
                    setOnClickListener {
                        // Tapping a title changes the page, and the pager callback then updates
                        // selectedIndex.
                        binding.viewPager.currentItem = index
                    }
                }
            }
        }

        binding.magicIndicator.navigator = commonNavigator

        // 绑定ViewPager2和Indicator
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager)
    }


    private fun initViews() {
        setupPager()
    }

    private fun initListener() {
        binding.ivBack.click {
            dismiss()
        }
        // Passes null to mean no category limit, then closes.
        binding.tvUnlimited.click {
            listener?.invoke(null)
            dismiss()
        }
        // Confirm only reports the fragment that matches the current page.
        binding.tvConfirm.click {
            val data = if (selectedIndex == 0) {
                expenseFragment?.getSelectedCategory()
            } else {
                incomeFragment?.getSelectedCategory()
            }
            // When that page has no selection, the dialog stays open and the listener is not
            // called.
            data?.let {
                listener?.invoke(it)
                dismiss()
            }
        }
    }

    /** Runs [action] on click and ignores further clicks until [delay] ms have passed. */
    private inline fun View.click(delay: Long = 600L, crossinline action: (View) -> Unit) {
        // The flag is captured by the click listener, so it is shared by every click on this view.
        var isSingleClick = false
        setOnClickListener {
            // The coroutine starts on the main thread, so the check and set of the flag never
            // race; a click that comes within the delay window is dropped.
            MainScope().launch {
                if (isSingleClick) return@launch
                action(this@click)
                isSingleClick = true
                delay(delay)
                isSingleClick = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view binding is released because the fragment can outlive its view.
        _binding = null
    }

    fun setListener(listener: (CategoryListBean?) -> Unit) {
        this.listener = listener
    }

    companion object {
        fun newInstance() = CategoryChoiceDialog()
    }
}
