/*
 * Holds the key string used for the activated item index.
 */
package selection

object SelectionKeys {
    const val ACTIVATED_INDEX = "activated_index"
}
