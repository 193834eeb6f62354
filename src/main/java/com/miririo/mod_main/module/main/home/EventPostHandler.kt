/*
 * Result callback that ignores its input and posts RefreshEvent(1) to the EventBus.
 */
package com.miririo.mod_main.module.main.home

import event.EventBus
import event.RefreshEvent

object EventPostHandler : (Any) -> Unit {
    override fun invoke(it: Any) {
        EventBus.post(RefreshEvent(1))
    }
}
