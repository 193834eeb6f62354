package event

/**
 * The categories changed; category pickers reload them.
 */
class CategoryRefreshEvent : BaseEvent()
