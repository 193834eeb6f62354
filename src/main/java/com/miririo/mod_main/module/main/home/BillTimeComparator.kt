/*
 * Comparator that orders bills by billTime, with the larger value first.
 */
package com.miririo.mod_main.module.main.home

import com.miririo.mod_main.bean.HomeBillListBean

class BillTimeComparator : Comparator<HomeBillListBean> {
    override fun compare(first: HomeBillListBean, second: HomeBillListBean): Int {
        // The arguments are swapped, so the order is descending: times 10 and 20 sort as 20, then
        // 10.
        return compareValues(second.billTime, first.billTime)
    }
}
