package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * One bill as the list, detail and search actions return it: money in cents, billTime in
 * seconds, type 1 income and 2 expense, lastid the paging cursor after this bill.
 */
class HomeBillListBean(
    var id: Long = 0,
    var billId: String = "",
    var billTime: Long = 0,
    var cateId: Long = 0,
    var cateName: String = "",
    var imageUrl: String = "",
    var isStatistics: Int = 1,
    var ledgerId: Long = 0,
    var ledgerName: String = "",
    var accountName: String = "",
    var money: Long = 0,
    var title: String = "",
    var type: Int = 0,
    var userId: Long = 0,
    var lastid: String = ""
) : Serializable
