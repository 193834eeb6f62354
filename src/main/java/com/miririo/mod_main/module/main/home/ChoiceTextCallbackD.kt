package com.miririo.mod_main.module.main.home

/**
 * Home ChoiceDialog 文本回调
 *
 * 职责：将 ChoiceDialog 返回的文本交给 ViewModel 处理
 *
 * @param fragment HomeFragment 实例
 */
class ChoiceTextCallbackD(private val fragment: HomeFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        // The chosen text goes to the ViewModel unchanged.
        fragment.viewModel.oneKeyLogin(it)
    }
}
