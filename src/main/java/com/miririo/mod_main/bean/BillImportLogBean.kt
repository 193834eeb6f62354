package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * An import of an export file; status 1 imported; createTime in seconds.
 */
class BillImportLogBean(var id: Int = 0, var fileName: String = "", var status: Int = 0, var createTime: Long = 0, var imageUrl: String = "") : Serializable
