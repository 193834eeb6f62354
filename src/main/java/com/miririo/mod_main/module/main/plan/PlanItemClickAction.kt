/*
 * Holds one plan item and its fragment, so invoking it passes that item to the fragment's click
 * handler.
 */
package com.miririo.mod_main.module.main.plan

import com.miririo.mod_main.bean.PlanItemBean

class PlanItemClickAction(
    private val fragment: PlanFragment,
    private val bean: PlanItemBean
) : () -> Unit  {

    override fun invoke(){
        PlanFragment.handlePlanItemClick(fragment, bean)
    }

}
