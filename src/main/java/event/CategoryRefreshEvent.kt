package event

/**
 * 分类变更事件：分类增删改、排序后发出，分类列表重新读取缓存
 */
class CategoryRefreshEvent : BaseEvent()
