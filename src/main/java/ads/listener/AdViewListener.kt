/*
 * Standalone callbacks, apart from the shared ad events, for a possibly null attached view and a
 * boolean state change.
 */
package ads.listener

import android.view.View

interface AdViewListener {
    fun onViewAttached(view: View?)

    fun onStateChanged(state: Boolean)
}
