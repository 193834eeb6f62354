/*
 * Serializable holder pairing a bill type code with an Int money total.
 */
package app.bill4

import java.io.Serializable

/**
 * 收支类型
 */
class BillTypeMoneyVO : Serializable {
    var billType:Int=0
    var money:Int=0//总金额
}
