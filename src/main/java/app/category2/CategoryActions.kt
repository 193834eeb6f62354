/*
 * String constants identifying category actions: adding, changing a category and moving one.
 */
package app.category2

object CategoryActions {
    /**
     * 增加服务
     */
    const val ADD = "add"
    /**
     * 修改服务
     */
    const val CHANGE_CATEGORY = "change_category"
    /**
     * 栏目移动
     */
    const val CATEGORY_MOVE = "category_move"
}
