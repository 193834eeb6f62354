package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * A period's chart: totals, one bar per day (or month), and the category shares of each type.
 */
class ChartDetailBean(
    var income: Long = 0,
    var expenses: Long = 0,
    var balance: Long = 0,
    var last_balance: Long = 0,
    var bar_chart: ArrayList<Bar> = ArrayList(),
    var cate_chart_income: ArrayList<Cate> = ArrayList(),
    var cate_chart_expenses: ArrayList<Cate> = ArrayList()
) : Serializable {
    class Bar(var day_date: String = "", var income: Long = 0, var expenses: Long = 0) : Serializable

    class Cate(
        var cate_id: Long = 0,
        var cate_name: String = "",
        var image_url: String = "",
        var money: Long = 0,
        var num: Int = 0
    ) : Serializable
}
