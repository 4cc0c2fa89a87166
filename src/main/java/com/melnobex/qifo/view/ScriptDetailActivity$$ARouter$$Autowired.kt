/*
 * Copies the "scriptId" and "imgUrl" string extras from a ScriptDetailActivity's launch intent
 * into its fields, keeping each field's current value when they are absent.
 */
package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScriptDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ScriptDetailActivity = target as ScriptDetailActivity

        // Passing the field as the default covers a missing key, and the elvis covers a missing
        // extras bundle.
        substitute.scriptId = substitute.intent.extras?.getString("scriptId",substitute.scriptId)?:substitute.scriptId
        substitute.imgUrl = substitute.intent.extras?.getString("imgUrl",substitute.imgUrl)?:substitute.imgUrl

    }
}
