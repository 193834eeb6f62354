/*
 * Two mutable nullable strings that stay null until set; unlike the other types here, it is not
 * Serializable.
 */
package app.bill4

class StringPair {
    var first: String? = null
    var second: String? = null
}
