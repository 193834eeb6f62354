/*
 * Exposes a single integer code shared by status types.
 */
package app.status

interface CodeProvider {
    val code: Int
}
