package alipay

import event.BaseEvent

/**
 * An Alipay payment came back; the screens then ask the server for the order's status.
 */
class AlipayEvent : BaseEvent()
