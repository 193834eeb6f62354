package event

import java.io.Serializable

/**
 * @Desc 基类事件，所有事件都会继承此类
 */
open class BaseEvent : Serializable {
}
