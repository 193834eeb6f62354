package com.miririo.mod_main.bean

import java.io.Serializable

/**
 * The Target.Index answer: the ongoing target, or null.
 */
class TargetRemoteDateBean(var target: TargetRemoteBean? = null) : Serializable
