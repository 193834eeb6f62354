/*
 * Adds no members, so only the shared show, click and error callbacks apply.
 */
package ads.listener

interface AdSimpleListener:AdEventListener {
}
