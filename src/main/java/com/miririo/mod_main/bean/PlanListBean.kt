package com.miririo.mod_main.bean

import java.util.ArrayList
import java.io.Serializable

/**
 * The Plan.Index answer.
 */
class PlanListBean(var ongoing_list: ArrayList<PlanItemBean> = ArrayList(), var completed_list: ArrayList<PlanItemBean> = ArrayList()) : Serializable
