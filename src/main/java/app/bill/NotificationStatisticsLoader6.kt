/*
 * Returns the DAO's overall totals across all bills, passed through without further processing.
 */
package app.bill

import app.bill4.AnnualSummaryVO
import app.di.UserComponent

class NotificationStatisticsLoader6(
    private val repository:UserComponent
){
    operator fun invoke(): AnnualSummaryVO{
        return repository.getDatabase().billDao().getOverallTotalsSummary()
    }
}
