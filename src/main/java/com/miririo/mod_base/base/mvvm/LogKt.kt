package com.miririo.mod_base.base.mvvm

import android.util.Log

/** Logs this text at error level under the "BaseViewModel" tag. */
fun String.logE() {
    Log.e("BaseViewModel", this)
}
