/*
 * Groups the three services that a user component supplies: network, analyzer and query.
 */
package app.di

import service.AnalyzerService
import service.NetworkService
import service.QueryService

interface ServiceProvider {
    /** 主要服务 */
    fun getPrimaryService(): NetworkService

    /** 次要服务 */
    fun getSecondaryService(): AnalyzerService

    /** 第三服务 */
    fun getTertiaryService(): QueryService
}
