/*
 * Holds one shared, mutable list of AdBean entries and answers id lookups against it. The lookups
 * return the entry itself, its sdk_sort order, or whether it is shown.
 */
package app.items

import app.dao.AdBean

object ItemRegistry {


    const val KIND_1 =1
    const val KIND_2 =2
    const val KIND_3 =3
    const val KIND_4 =4
    const val KIND_5 =5
    const val KIND_6 =6
    const val KIND_7 =7
    const val KIND_8 =8
    const val KIND_9 =9
    const val KIND_10 =10
    const val KIND_11 =11
    const val KIND_12 =12


    var items: ArrayList<AdBean> = ArrayList()
    /**
     * With duplicate ids the first matching entry wins.
     */
    fun findById(asPos: Int): AdBean? = items.find { it.id == asPos }
    // 没有匹配的位置时默认顺序为 [1]
    fun getSortOrder(asPos: Int): ArrayList<Int> =items.find { it.id == asPos }?.sdk_sort ?: arrayListOf(1)
    /**
     * True only when some entry has this id and is_show equals 1; an empty list gives false.
     */
    fun isVisible(asPos: Int): Boolean =
        items.any { it.id == asPos && it.is_show == 1 }
}
