/*
 * Orders day summaries by descending day string, so later days come first.
 */
package app.bill

import app.bill4.BillDayVO
import java.util.Comparator

class DaySortComparator : Comparator<BillDayVO> {
    override fun compare(o1: BillDayVO, o2: BillDayVO): Int {
        return o2.day compareTo o1.day
    }
}
