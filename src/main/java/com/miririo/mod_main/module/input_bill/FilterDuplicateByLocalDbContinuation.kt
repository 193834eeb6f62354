/*
 * Filters imported pay and income bills against the bills already stored in the current user's
 * local database, matching on the (money, time) pair. Local bills are loaded once into a hash set,
 * then each incoming list is split into kept bills and duplicates, with duplicates appended to the
 * caller's duplicateList. Any exception falls back to the unfiltered source lists and the earlier
 * duplicate list.
 */
package com.miririo.mod_main.module.input_bill

import app.bill4.BillVO
import app.di.RepositoryManager

/**
 * 本地去重：用“支出/收入”两个列表做三段式迭代，跟本地已有账单比对，避免重复计入。
 *
 * 返回值：
 * - 第一项：剔除重复后的支出列表
 * - 第二项：剔除重复后的收入列表
 * - 第三项：在本地已存在账单（根据 (money, time) 比对）的重复列表
 */
internal class FilterDuplicateByLocalDbContinuation(
    private val payList: ArrayList<BillVO>,
    private val incomeList: ArrayList<BillVO>,
    private val duplicateList: ArrayList<BillVO>,
    private val sourcePayList: ArrayList<BillVO>,
    private val sourceIncomeList: ArrayList<BillVO>,
    private val existedDuplicateList: ArrayList<BillVO>
) {

    suspend operator fun invoke(): Triple<ArrayList<BillVO>, ArrayList<BillVO>, ArrayList<BillVO>> {
        return try {
            // A null result from queryAllBills counts as an empty database, so every bill is kept.
            val localBills =
                RepositoryManager.instance.getCurrentUserRepository().getDatabase().billDao().queryAllBills()
                    ?: emptyList()
            val localKeySet = HashSet<Pair<Long, Long>>()
            for (bill in localBills) {
                val key = bill.money to bill.time
                localKeySet.add(key)
            }

            val newPayList = ArrayList<BillVO>()
            val newIncomeList = ArrayList<BillVO>()

            // A bill with money 1500 and time 1690000000 is a duplicate only if one local bill has
            // both values; a match on one field alone does not count.
            fun isDuplicate(bill: BillVO): Boolean {
                val key = bill.money to bill.time
                return localKeySet.contains(key)
            }

            // Bills repeated inside payList itself are not compared with each other, only with
            // local ones.
            payList.forEach { bill ->
                if (isDuplicate(bill)) {
                    duplicateList.add(bill)
                } else {
                    newPayList.add(bill)
                }
            }

            incomeList.forEach { bill ->
                if (isDuplicate(bill)) {
                    duplicateList.add(bill)
                } else {
                    newIncomeList.add(bill)
                }
            }

            Triple(newPayList, newIncomeList, duplicateList)
        } catch (e: Exception) {
            // 去重失败时，直接回退到“不过滤本地重复”的结果
            Triple(sourcePayList, sourceIncomeList, existedDuplicateList)
        }
    }
}
