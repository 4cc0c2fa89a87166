package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name, so the name must stay as it is.
class `BaseScriptTalkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a BaseScriptTalkActivity.
        val substitute = target as BaseScriptTalkActivity<*, *>
        // Bundle.getString with a default returns that default when the key is absent or null, so
        // scriptId keeps its current value when no extras are passed.
        substitute.scriptId = substitute.intent.extras?.getString("scriptId", substitute.scriptId) ?: substitute.scriptId
        // scriptBean is always reassigned, so it becomes null when the intent has no such extra.
        substitute.scriptBean = substitute.intent.getParcelableExtra("scriptBean")
    }
}
