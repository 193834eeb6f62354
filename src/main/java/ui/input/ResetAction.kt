/*
 * Reset control contract covering visibility, touch interception and handling, and posting
 * runnables.
 */
package ui.input

import android.view.MotionEvent

/**
 * 重置动作子接口。
 */
interface ResetAction {

    fun setResetVisible(visible: Boolean)

    fun interceptTouch(ev: MotionEvent?, consume: Boolean): Boolean

    fun handleTouch(ev: MotionEvent?): Boolean

    fun postAction(action: Runnable)
}
