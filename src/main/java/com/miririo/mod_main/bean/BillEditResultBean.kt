package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The Bill.Edit answer: the edited bill's id.
 */
class BillEditResultBean(var bill_id: String = "") : Serializable
