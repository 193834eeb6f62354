package message

import app.bill4.BillVO
import event.BaseEvent

/** Posted when a bill set aside in the import list is restored. */
class RestoreBillEvent(val bill: BillVO) : BaseEvent()
