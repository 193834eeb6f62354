package com.miririo.mod_base.base.mvvm

import androidx.lifecycle.MutableLiveData

/** The MutableLiveData that ViewModels hand to their screens. */
open class BusMutableLiveData<T> : MutableLiveData<T>()
