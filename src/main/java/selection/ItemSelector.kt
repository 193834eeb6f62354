package selection

/**
 *  列表操作接口, 主要操作快速适配器中的 item 选中的一些操作
 *  PS. 由于选中的 item 一般只有一个, 也可以称之为 选中哪个 item
 */
interface ItemSelector<IT,SL> {


    /**
     * IT is the item type and SL the listener type passed to replaceItems; every index below is a
     * position in this list.
     */
    fun getItemCount(): Int

    /**
     * index 索引对应的 item 是否选中
     */
    fun isPositionSelected(index: Int): Boolean


    // 通知列表选中的item变化
    fun notifySelectionChanged()



    // 重置列表
    fun replaceItems(items: List<IT?>,listener: SL?=null)

    // 移除选中
    fun clearSelection()

    /**
     * 选中指定的 item
     */
    fun selectPositions(vararg positions: Int)

    /**
     * 设置选中的 item
     *
     * @param positions 要选中的 item 索引
     */
    fun setSelectedPositions(vararg positions: Int)




    // 全选
    fun selectAll()

    // 反选
    fun invertSelection()

    // 取消选择
    fun deselectPositions(vararg positions: Int)

    /**
     * toggle
     */
    fun togglePositions(vararg positions: Int)
}
