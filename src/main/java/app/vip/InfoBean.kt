/*
 * Serializable holder of five string values, each empty by default.
 */
package app.vip

import java.io.Serializable

class InfoBean : Serializable {
    var v1: String = ""
    var v2: String = ""
    var v3: String = ""
    var v4: String = ""
    var v5: String = ""
}
