package event

/**
 * The desktop ball's icon was changed; resId is the chosen drawable.
 */
class ResourceChangedEvent(val resId: Int) : BaseEvent()
