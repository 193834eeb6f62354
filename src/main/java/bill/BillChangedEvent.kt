package bill

import event.BaseEvent

/**
 * Posted after a bill was saved through Bill.Edit; a screen showing that bill reloads it.
 */
class BillChangedEvent(val billId: String) : BaseEvent()
