/*
 * Reads the launch intent of an IntimacyActivity and assigns its scriptId and roleContact fields,
 * keeping scriptId's existing value when that extra is absent.
 */
package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melnobex.qifo.model.IntimacyStageBean

/** Injects the route extras into [IntimacyActivity]. */
class `IntimacyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails on a null target or any other type, so this must only be given an
        // IntimacyActivity.
        val substitute = target as IntimacyActivity
        substitute.scriptId = substitute.intent.extras?.getString("scriptId", substitute.scriptId) ?: substitute.scriptId
        substitute.roleContact = substitute.intent.getParcelableExtra<IntimacyStageBean>("roleContact")
    }
}
