/*
 * Result callback that accepts a value of any type and does nothing with it.
 */
package com.miririo.mod_main.module.main.home

object IgnoreResultLambda : (Any) -> Unit {
    override fun invoke(it: Any) {

    }
}
