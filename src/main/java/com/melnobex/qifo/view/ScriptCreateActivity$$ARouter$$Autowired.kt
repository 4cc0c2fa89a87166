package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melnobex.qifo.model.ScriptSaveModel

/** Injects the route extras into [ScriptCreateActivity]. */
class `ScriptCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScriptCreateActivity
        // This field is always overwritten; it becomes null when the extra is absent.
        substitute.scriptModel = substitute.intent.getParcelableExtra<ScriptSaveModel>("scriptSaveModel")
        // Without an "isEdit" extra the current value is kept (a null one counts as false).
        substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit ?: false)
    }
}
