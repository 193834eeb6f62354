/*
 * Shows a floating overlay in which the user picks an expense or income category and then opens an
 * input window for that category. A single shared instance, returned by getInstance (which also
 * stores the given context in a companion field), loads both category lists and feeds them to a
 * two-page ViewPager2 with a tab indicator. The lists come from the in-memory cache when it holds
 * both types, and from the session otherwise. showFloatCategoryChoice inflates the layout and adds
 * it through FloatingViewManager. It keeps the selected page and the chosen id for each type in
 * local variables that its callbacks share. initPager and showFloatCategoryChoice read appContext
 * with !!, so getInstance must have been called before them.
 */
package com.miririo.mod_main.service.helper

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseHelper
import app.util.DensityUtils
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean
import com.miririo.mod_main.bean.CategoryListCache
import com.miririo.mod_main.bean.FloatCategoryListBean
import com.miririo.mod_main.databinding.FloatLayoutCategoryChoiceBinding
import com.miririo.mod_main.helper.ViewPager2Helper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ralvonix.RalvoNixInput
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import overlay2.DragTouchListener
import overlay2.FloatingViewManager

class FloatCategoryChoiceHelper : BaseHelper() {
    /**
     * Both callbacks report the tap as handled and do nothing else; an instance backs the
     * GestureDetector handed to the drag listener in showFloatCategoryChoice.
     */
    inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return true
        }
    }

    companion object {
        /**
         * A Kotlin object is initialised on first access, so the helper is created the first time
         * getInstance runs and then reused.
         */
        private object Holder {
            private val helper = FloatCategoryChoiceHelper()
            fun getInstance(): FloatCategoryChoiceHelper {
                return helper
            }
        }

        /**
         * Every getInstance call overwrites this, so the most recently passed context is the one
         * all later view and resource calls use.
         */
        var appContext: Context? = null

        /**
         * The context only replaces appContext; the same helper is returned for every caller.
         */
        fun getInstance(context: Context): FloatCategoryChoiceHelper {
            appContext = context
            return Holder.getInstance()
        }
    }

    private var currentIndex = 0

    /**
     * 加载分类列表
     */
    fun getCategoryList(onListResult: (List<FloatCategoryListBean>?) -> Unit) {
        // 优先从内存缓存获取
        val expenseCache = CategoryListCache.get(2)
        val incomeCache = CategoryListCache.get(1)
        // Both types must be cached to take this path; if either is null, the whole list is
        // reloaded through the session. Expense is added before income, so page 0 is expense,
        // matching the title order in initPager.
        if (expenseCache != null && incomeCache != null) {
            "Get categories from cache: expense=${expenseCache.size}, income=${incomeCache.size}"
            val categoryList = ArrayList<FloatCategoryListBean>()
            val expense = FloatCategoryListBean().apply {
                categoryType = 2
                list = expenseCache
                this.selectCategoryId = 0L  // 不预填上次使用分类
            }
            categoryList.add(expense)
            val income = FloatCategoryListBean().apply {
                categoryType = 1
                list = incomeCache
                this.selectCategoryId = 0L  // 不预填上次使用分类
            }
            categoryList.add(income)
            onListResult(categoryList)
            return
        }
        // 缓存缺失时通过 session 加载
        launch(
            action = {
                val result = session.getAllCategoryList()
                onListResult(result?.map { item ->
                    FloatCategoryListBean().apply {
                        // Pages follow the order the session returns. A null result reaches
                        // onListResult as null, and a failure yields an empty list instead.
                        categoryType = item.categoryType
                        // An id that does not parse as a Long becomes 0, which the confirm handler
                        // treats as no selection.
                        list = ArrayList(item.list.map { cat ->
                            CategoryListBean(
                                cat.id.toLongOrNull() ?: 0L,
                                cat.name, 0L, cat.icon, cat.sortOrder.toInt(), cat.type
                            )
                        })
                        // Unlike the cache path, this keeps the session's selected id, so that
                        // category starts out chosen; an unparsable value gives 0.
                        this.selectCategoryId = item.selectCategoryId.toLongOrNull() ?: 0L
                    }
                })
            },
            fail = {
                onListResult(emptyList())
            }
        )
    }


    /**
     * 初始化ViewPager
     * @param mViewPager ViewPager2
     * @param mMagicIndicator MagicIndicator
     * @param mAdapter FloatCategoryAdapter
     * @param onPageChanged Function1<Int, Unit>
     */
    fun initPager(mViewPager: ViewPager2, mMagicIndicator: MagicIndicator, mAdapter: FloatCategoryAdapter, onPageChanged: ((pos: Int) -> Unit)?) {
        // Titles are looked up by page index, and getCount fixes the tab count at 2, so the
        // adapter is expected to supply exactly these two pages.
        val titleDataList = arrayListOf("支出", "收入")
        mViewPager.adapter = mAdapter
        // With only two pages, a limit of 2 keeps both pages attached while the user swipes
        // between them.
        mViewPager.offscreenPageLimit = 2
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageChanged?.invoke(position)
            }
        })
        val commonNavigator = CommonNavigator(appContext)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return 2
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // A radius of half the 34dp height rounds the ends of the 115dp-wide line into a
                // pill shape behind the title.
                val lineHeight = context!!.resources.getDimension(R.dimen.dimen_34dp)
                indicator.lineHeight = lineHeight
                indicator.roundRadius = lineHeight / 2
                indicator.lineWidth = context.resources.getDimension(R.dimen.dimen_115dp)
                indicator.setColors(appContext!!.resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                // ClipPagerTitleView draws the part of the text covered by the indicator in the
                // clip colour (white) and the rest in the normal text colour.
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = titleDataList.get(index)
                simplePagerTitleView.setTextColor(appContext!!.resources.getColor(com.lanrotro.basicmodule.R.color.colorPrimaryText21))
                simplePagerTitleView.setClipColor(appContext!!.resources.getColor(com.lanrotro.basicmodule.R.color.colorWhiteTextFa))
                simplePagerTitleView.setTextSize(DensityUtils.dpToPx(13f))
                simplePagerTitleView.setOnClickListener {
                    mViewPager.setCurrentItem(index)
                }
                return simplePagerTitleView
            }
        })
        mMagicIndicator.setNavigator(commonNavigator)
        ViewPager2Helper.bind(mMagicIndicator, mViewPager)
    }

    fun showFloatCategoryChoice() {
        // These locals are created again on each call and are captured by the listeners below, so
        // every overlay instance keeps its own selection state.
        var isSingleClick = false
        var selectPos = 0
        var incomeCategoryId = 0L
        var payCategoryId = 0L
        val menuView = LayoutInflater.from(appContext).inflate(R.layout.float_layout_category_choice, null)
        val binding = FloatLayoutCategoryChoiceBinding.bind(menuView)
        val detector = GestureDetector(appContext, TapListener())
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            1050368,
            PixelFormat.TRANSLUCENT
        )
        // The view is attached before its listeners are set. getInstance may return null, and then
        // nothing is shown.
        FloatingViewManager.getInstance(appContext!!)?.addView(menuView, params)
        binding.itemCard.setOnTouchListener(DragTouchListener(
            params,
            currentIndex,
            {},
            {
                // After a drag moves params, the new position is pushed to the window manager
                // again.
                FloatingViewManager.getInstance(appContext!!)?.updateView(menuView, params)
            },
            detector
        ))
        // Any touch that reaches the root view's own listener, and not one of its children,
        // removes the overlay.
        menuView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                FloatingViewManager.getInstance(appContext!!)?.removeView(menuView)
                return true
            }
        })
        val mAdapter = FloatCategoryAdapter()
        val viewPager = binding.viewPager
        val magicIndicator = binding.magicIndicator
        initPager(viewPager, magicIndicator, mAdapter) {
            selectPos = it
        }
        // Loading may finish asynchronously, so the preselected ids can arrive after the view is
        // already shown. Type 2 sets the pay id, and every other type sets the income id.
        getCategoryList {
            mAdapter.setList(it)
            it?.forEach { bean ->
                if (bean.categoryType == 2) {
                    payCategoryId = bean.selectCategoryId ?: 0L
                } else {
                    incomeCategoryId = bean.selectCategoryId ?: 0L
                }
            }
        }
        // A pick in the adapter replaces the loaded preselection for that type only, so switching
        // pages keeps each type's choice.
        mAdapter.categoryChangeListener = { view, id, type ->
            if (type == 2) {
                payCategoryId = id
            } else {
                incomeCategoryId = id
            }
        }
        // 确定按钮
        binding.confirmIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MainScope().launch {
                    // Each click starts its own MainScope coroutine, but all of them run on the
                    // main thread. The flag therefore drops clicks for 600ms after the previous
                    // one without racing.
                    if (isSingleClick) return@launch
                    var categoryId = payCategoryId
                    var categoryType = 2
                    // Page 1 is the income tab, given the title order in initPager; any other
                    // position confirms the expense choice.
                    if (selectPos == 1) {
                        categoryId = incomeCategoryId
                        categoryType = 1
                    }
                    // With no category chosen (id 0), the overlay stays open and no input window
                    // is shown, but the 600ms lock still applies.
                    if (categoryId != 0L) {
                        RalvoNixInput
                            .obtain(appContext!!, categoryId, categoryType)
                            .showInputWindow()
                        FloatingViewManager.getInstance(appContext!!)?.removeView(menuView)
                    }
                    isSingleClick = true
                    // 600毫秒恢复，可再点击
                    delay(600)
                    isSingleClick = false
                }
            }
        })
    }
}
