/*
 * Comparator that orders bill list headers by day, with the larger day first.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_main.bean.HomeBillListHeadBean

class BillHeadDateComparator : Comparator<HomeBillListHeadBean> {
    override fun compare(first: HomeBillListHeadBean, second: HomeBillListHeadBean): Int {
        // The arguments are swapped, so the order is descending: days 3 and 5 sort as 5, then 3.
        return compareValues(second.day, first.day)
    }
}
