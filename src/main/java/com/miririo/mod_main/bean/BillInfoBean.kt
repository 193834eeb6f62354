package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The Bill.BillInfo answer.
 */
class BillInfoBean(var info: HomeBillListBean) : Serializable
