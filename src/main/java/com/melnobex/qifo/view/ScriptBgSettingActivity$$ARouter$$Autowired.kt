/*
 * Copies the scriptId, defaultBg and userBg string extras into a ScriptBgSettingActivity passed to
 * inject, keeping each field's current value when its extra is absent; a target of any other type
 * fails the cast with ClassCastException.
 */
package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the route extras into [ScriptBgSettingActivity]. */
class `ScriptBgSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScriptBgSettingActivity
        // A missing key or a null stored value leaves the field unchanged.
        substitute.scriptId = substitute.intent.extras?.getString("scriptId", substitute.scriptId) ?: substitute.scriptId
        // Each field is read on its own, so an intent carrying only userBg changes userBg and
        // keeps the other two.
        substitute.defaultBg = substitute.intent.extras?.getString("defaultBg", substitute.defaultBg) ?: substitute.defaultBg
        substitute.userBg = substitute.intent.extras?.getString("userBg", substitute.userBg) ?: substitute.userBg
    }
}
