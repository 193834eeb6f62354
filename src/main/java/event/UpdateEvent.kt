package event

/**
 * 升级事件
 */
class UpdateEvent: BaseEvent() {
}
