/*
 * Wraps a callback as a no-argument function that runs it when invoked.
 */
package com.miririo.mod_main.module.main.plan

class ShowCallbackInvoker(
    private val onShowCallBack: () -> Unit
) : () -> Unit {

    override fun invoke(){
        onShowCallBack()
    }

}
