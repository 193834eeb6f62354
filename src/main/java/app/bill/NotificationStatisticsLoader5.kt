/*
 * Returns the DAO's totals for the current year, passed through without further processing.
 */
package app.bill

import app.bill4.AnnualSummaryVO
import app.di.UserComponent

class NotificationStatisticsLoader5(
    private val repository:UserComponent
){
    operator fun invoke(): AnnualSummaryVO{
        return repository.getDatabase().billDao().getThisYearTotals()
    }
}
