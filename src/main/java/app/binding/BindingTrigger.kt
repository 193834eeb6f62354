/*
 * BaseComponent contract exposing bound and showing state plus a view resource id.
 */
package app.binding

import androidx.annotation.IdRes
import component.BaseComponent

interface BindingTrigger:BaseComponent {
    fun isBound(): Boolean
    fun isShowing(): Boolean

    @IdRes
    fun getBindingTriggerViewId(): Int
}
