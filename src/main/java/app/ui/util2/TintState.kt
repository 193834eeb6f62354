/*
 * Holds an optional tint color and a corner radius defaulting to -1.
 */
package app.ui.util2

internal class TintState {
    var tintColor: Int? = null
    var cornerRadius = -1f
}
