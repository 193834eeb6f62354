package app.accessibility

import java.io.Serializable

/**
 * The answer to adding a bill: the new bill's id.
 */
class BillInfo(var bill_id: String = "") : Serializable
