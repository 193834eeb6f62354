/*
 * Implements ServiceConnection with empty callbacks, and is open so subclasses override only the
 * callbacks they need.
 */
package app.ui.util

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

open class NoOpServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }
}
