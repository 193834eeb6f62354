/*
 * Serializable wrapper for one rules string, empty until assigned.
 */
package app.vip

import java.io.Serializable

class RulesBean : Serializable {
    var rules = ""
}
