/*
 * Wraps a single payload of any type in a serializable holder.
 */
package bean

import java.io.Serializable

data class BaseDataBean<T>(
    val data: T
) : Serializable
