package app.bill4

import java.io.Serializable

/**
 * 按天统计的账单
 */
data class BillDayVO (
    val day:String,
    val list:List<BillVO>,
    var income:Long,
    var pay:Long,
) : Serializable
