package com.miririo.mod_main.module.main.home

/**
 * Home ChoiceDialog 索引回调
 *
 * 职责：处理 ChoiceDialog 返回的索引
 *
 * @param fragment HomeFragment 实例
 */
class ChoiceIndexCallbackC(private val fragment: HomeFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        // Only index 1 passes true; every other index passes false.
        HomeFragment.callShowLoginDialog(fragment, 0, it == 1)
    }
}
