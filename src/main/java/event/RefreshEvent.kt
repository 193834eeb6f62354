/*
 * Refresh event whose type picks the list page or the "my" page; position defaults to -1.
 */
package event

/**
 * 刷新事件
 */
class RefreshEvent(val type: Int,val position:Int = -1): BaseEvent() {

    companion object {
        //列表页刷新
        const val TYPE_LIST_REFRESH = 0
        //我的页刷新
        const val TYPE_MY_REFRESH = 1
    }

}
