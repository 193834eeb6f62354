/*
 * Returns this view and every descendant that is an instance of clazz, each parent before its
 * children, in child order.
 */
package view

import android.view.View
import android.view.ViewGroup

/**
 *  @Desc:  Kotlin版本([findViewsByType])
 */
@Suppress("UNCHECKED_CAST")
fun <T> View.findViewsByType(clazz: Class<T>): MutableList<T> {
    val result = mutableListOf<T>()

    // 如果当前视图是目标类型，则添加到结果列表
    if (clazz.isInstance(this)) {
        result.add(this as T)
    }

    // 如果当前视图是 ViewGroup，则递归查找子视图
    if (this is ViewGroup) {
        // Recursion stops at views that are not ViewGroups, since they have no children.
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            result.addAll(childView.findViewsByType(clazz))
        }
    }

    return result
}
