/*
 * Exposes VipService.getInstance(), fetched lazily on the first getService call and then reused.
 */
package com.norteria.mod_vip.ui.level

import com.miririo.mod_base.base.mvvm.BaseViewModel
import vip.VipService

class VipLevelViewModel : BaseViewModel() {
    private val vipService by lazy {
        VipService.getInstance()
    }

    fun getService()=vipService
}
