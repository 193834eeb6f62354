/*
 * Click listener with no logic of its own: each click runs DebouncedClickCoroutine as the body of
 * a new MainScope coroutine, passing the shared flag, view, delay and fragment straight through.
 */
package com.miririo.mod_main.module.main.home

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class DebouncedClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delayMillis: Long,
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch(block = DebouncedClickCoroutine(isSingleClick, clickView, delayMillis, fragment))
    }
}
