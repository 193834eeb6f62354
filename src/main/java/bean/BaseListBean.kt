/*
 * Holds one page of list items with total, page number and page size; Gson fills perPage from the
 * perpage key.
 */
package bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseListBean<T>(
    val items: ArrayList<T>,
    val total: Int,
    val page: Int,
    @SerializedName("perpage")
    val perPage: Int
) : Serializable
