/*
 * Names three integer mode codes, numbered 0 to 2 in declaration order.
 */
package constants

object Modes {
    const val MODE_FIRST = 0
    const val MODE_SECOND = 1
    const val MODE_THIRD = 2
}
