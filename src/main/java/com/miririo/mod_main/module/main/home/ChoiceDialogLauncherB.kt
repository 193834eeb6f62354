package com.miririo.mod_main.module.main.home

import me.AuthLoginHelper

/**
 * Home ChoiceDialog 弹窗启动器
 *
 * 职责：启动 ChoiceDialog 弹窗
 *
 * @param fragment HomeFragment 实例
 */
class ChoiceDialogLauncherB(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        // requireActivity throws if the fragment is not attached, so this must only run while it
        // is attached.
        AuthLoginHelper.showChoiceDialog(
            fragment.requireActivity(),
            onLoginTypeSelected = ChoiceTextCallbackB(fragment),
            onActionTypeSelected = ChoiceIndexCallbackB(fragment)
        )
    }
}
