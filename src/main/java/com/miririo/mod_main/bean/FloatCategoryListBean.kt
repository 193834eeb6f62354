package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * The categories of one type for the floating picker; selectCategoryId 0 selects none.
 */
class FloatCategoryListBean : Serializable {
    var list: ArrayList<CategoryListBean> = ArrayList()
    var categoryType: Int = 2
    var selectCategoryId: Long = 0
}
