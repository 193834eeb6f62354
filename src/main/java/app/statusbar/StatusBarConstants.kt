/*
 * Holds one shared key string for the status bar height.
 */
package app.statusbar

object StatusBarConstants {

    val statusBarHeightKey = "status_bar_height"

}
