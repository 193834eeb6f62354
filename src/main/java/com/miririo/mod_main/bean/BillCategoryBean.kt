package com.miririo.mod_main.bean

import app.bill4.BillCategoryVO
import java.io.Serializable

/**
 * 账单分类实体类
 * 用于存储账单的分类信息，支持收入和支出两种类别
 */
class BillCategoryBean : Serializable {

    /**
     * 收入分类列表
     * 存储所有收入类型的分类数据
     */
    var incomeList: MutableList<BillCategoryVO> = ArrayList()

    /**
     * 支出分类列表
     * 存储所有支出类型的分类数据
     */
    var expenseList: MutableList<BillCategoryVO> = ArrayList()

}
