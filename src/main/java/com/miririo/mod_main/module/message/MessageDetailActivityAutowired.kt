/*
 * Copies two int extras from the activity's intent into its fields, keeping each field's current
 * value as the fallback when an extra is missing.
 */
package com.miririo.mod_main.module.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

// Copies the route extras into the annotated fields of MessageDetailActivity
class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as MessageDetailActivity
        // Passing the field itself as default keeps -1 when no extra was sent.
        substitute.noticeId = substitute.intent.getIntExtra("KEY_NOTICE_ID", substitute.noticeId)
        substitute.noticePosition = substitute.intent.getIntExtra("KEY_NOTICE_POSITION", substitute.noticePosition)
    }
}
