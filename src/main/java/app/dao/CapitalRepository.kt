/*
 * Declares suspending account operations: listing, optionally including deleted entries or
 * filtered by type, lookup by id or name, and writes, including credit limits and bill and repay
 * days.
 */
package app.dao

import com.miririo.lib_repository.po.CapitalPO

/** 账户持久化提供者 */
interface CapitalRepository : AppService {
    suspend fun getCapitalList(): List<CapitalPO>?
    suspend fun getAllCapitalsContainsDeleted(): List<CapitalPO>?
    suspend fun getCapitalsByType(type: Int): List<CapitalPO>?
    suspend fun getCapitalById(id: String): CapitalPO?
    suspend fun getCapitalByName(name: String, type: Int): CapitalPO?
    suspend fun saveCapital(source: CapitalPO)
    suspend fun updateCapital(source: CapitalPO)
    suspend fun deleteCapital(id: String)
    suspend fun updateCreditLimit(id: String, creditLimit: Int, remainLimit: Int)
    suspend fun updateCreditCardDays(id: String, billDay: Int, repayDay: Int)
    /**
     * Unlike saveCapital, this takes only a name and a type, and it returns a non-null CapitalPO.
     */
    suspend fun createCapital(name: String, type: Int): CapitalPO
}
