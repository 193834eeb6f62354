package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The answer to an uploaded export file: the import log it made.
 */
class BillImportResultBean(var log_id: Int = 0) : Serializable
