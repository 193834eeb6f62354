package com.miririo.mod_base.web

import com.alibaba.android.arouter.facade.template.ISyringe

// Copies the route extras into the annotated fields of H5Activity
class `H5Activity$$ARouter$$Autowired` : ISyringe {

    /**
     * A missing extra leaves the field at its current value.
     */
    override fun inject(target: Any?) {
        val substitute = target as H5Activity
        substitute.url = substitute.intent.getStringExtra("url") ?: substitute.url
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
    }
}
