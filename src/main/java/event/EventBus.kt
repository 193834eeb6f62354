/*
 * Forwards posting, sticky posting, registration and registration checks to greenrobot EventBus's
 * default instance; only BaseEvent subclasses can be posted.
 */
package event

/**
 * @Desc 封装 EventBus
 */
object EventBus {

    fun isRegistered(subscriber: Any?): Boolean = org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)

    fun post(baseEvent: BaseEvent) {
        org.greenrobot.eventbus.EventBus.getDefault().post(baseEvent)
    }

    /**
     * greenrobot keeps sticky events, so subscribers that register later still receive the last
     * one of that type.
     */
    fun postSticky(baseEvent: BaseEvent) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(baseEvent)
    }

    fun register(subscriber: Any?) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any?) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber)
    }
}
