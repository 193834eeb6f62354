/*
 * Serializable, fully mutable bill record whose fields all have defaults, so it can be built empty
 * and filled in field by field.
 */
package app.bill4

import java.io.Serializable

/**
 * 账单
 */
class BillVO : Serializable {
    var billId: String=""
    var bookId: String=""
    var userId:Long=0
    var bookName: String=""
    var createTime: Long=0//创建时间
    var updateTime: Long=0//更新时间
    var billType:Int=0
    var capitalName:String=""//钱包
    var categoryId:String=""
    var categoryName:String=""
    var categoryIcon:String=""
    var categoryLocalResString:String=""
    var categoryLocalRes:Int=0
    var money:Long=0//金额
    var remark:String=""//备注
    /**
     * Starts at -1 rather than 0, unlike the timestamp fields above.
     */
    var time:Long=-1

    var fee:Int=0
}
