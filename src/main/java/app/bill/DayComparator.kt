/*
 * Orders BillDayVO items by day in descending order, newest first, by swapping the arguments to
 * compareValues.
 */
package app.bill

import app.bill4.BillDayVO

/** 按天倒序比较器。 */
internal class DayComparator<T> : Comparator<BillDayVO> {
    override fun compare(o1: BillDayVO, o2: BillDayVO): Int {
        return compareValues(o2.day, o1.day)
    }
}
