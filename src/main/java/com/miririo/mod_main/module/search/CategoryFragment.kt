/*
 * Shows a serializable list of category beans in a four-column grid and lets one item be picked by
 * tapping. The list travels through the fragment arguments: newInstance stores it, and onCreate
 * reads it back before any view exists. Once the view is created, setupRecyclerView hands the list
 * to a CategoryChoiceAdapter. Callers read the pick through getSelectedCategory, which only
 * answers while the view, and so the adapter, exists.
 */
package com.miririo.mod_main.module.search

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririo.mod_main.R
import com.miririo.mod_main.bean.CategoryListBean

class CategoryFragment : Fragment()
{
    private var recyclerView: RecyclerView? = null
    private var adapter: CategoryChoiceAdapter? = null
    private var categoryList: ArrayList<CategoryListBean> = ArrayList()

    companion object {
        const val CATEGORY_LIST_KEY = "category_list"

        fun newInstance(categoryList: ArrayList<CategoryListBean>): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putSerializable(CATEGORY_LIST_KEY, categoryList)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, categoryList keeps its empty initial value.
        arguments?.let { args ->
            categoryList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(CATEGORY_LIST_KEY, ArrayList::class.java) as? ArrayList<CategoryListBean>
                } else {
                    args.getSerializable(CATEGORY_LIST_KEY) as? ArrayList<CategoryListBean>
                } ?: arrayListOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 加载Fragment的布局
        val view = inflater.inflate(R.layout.fragment_category, container, false)
        // 初始化RecyclerView
        recyclerView = view.findViewById(R.id.rvCategory)
        return view
    }

    /**
     * Dropping both references lets the detached view be collected, and getSelectedCategory then
     * returns null until a new view is built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置RecyclerView
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = CategoryChoiceAdapter()
        recyclerView?.layoutManager = GridLayoutManager(context, 4) // 每行4个
        recyclerView?.adapter = adapter
        // 将分类数据设置到Adapter中
        adapter?.setList(categoryList)
        // 添加ItemClick监听器来处理单选功能
        adapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            adapter?.setSelectedPosition(i)
        }


    }

    // 获取选中的分类项，提供给外部使用
    fun getSelectedCategory(): CategoryListBean? {
        return adapter?.getSelectedItem()
    }
}
