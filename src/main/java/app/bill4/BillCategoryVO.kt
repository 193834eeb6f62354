package app.bill4

import java.io.Serializable

/**
 * 按分类统计的账单
 */
data class BillCategoryVO(
    val incomeAllMoney: Long,//总收入
    val expendAllMoney: Long,//总支出
    var categoryId:Long,
    var categoryName:String,
    var categoryIcon:String,
    var categoryLocalResString:String,
    var categoryLocalRes:Int=0,
    var totalMoney:Long,
    var totalCount:Int,
    var color:Int=0,
    var type:Int=0,
) : Serializable
