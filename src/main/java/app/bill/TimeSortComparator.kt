/*
 * Orders bills by descending time, newest first.
 */
package app.bill

import app.bill4.BillVO
import java.util.Comparator

class TimeSortComparator : Comparator<BillVO> {
    override fun compare(o1: BillVO, o2: BillVO): Int {
        return o2.time compareTo o1.time
    }
}
