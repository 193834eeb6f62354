/*
 * Names three state codes; STATE_ACTIVE is 2 and STATE_PAUSED is 1, unlike declaration order.
 */
package constants

object States {
    const val STATE_NONE = 0
    const val STATE_ACTIVE = 2
    const val STATE_PAUSED = 1
}
