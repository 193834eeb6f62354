package bill

import event.BaseEvent

/**
 * A bill was edited; billId names it.
 */
class BillChangedEvent(val billId: String) : BaseEvent()
