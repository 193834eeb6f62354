package refresh

import event.BaseEvent

/**
 * Shared bookkeeping (multi-person books) changed; Home subscribes to it.
 */
class TogetherEvent : BaseEvent()
