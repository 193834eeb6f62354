package event

/**
 * 点击事件
 */
class ClickEvent: BaseEvent() {
}
