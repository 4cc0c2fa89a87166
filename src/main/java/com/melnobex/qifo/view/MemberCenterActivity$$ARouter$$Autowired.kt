package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the route extras into [MemberCenterActivity]. */
class `MemberCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MemberCenterActivity
        // Without a "showIndex" extra the current tab index is kept.
        substitute.tabIndex = substitute.intent.getIntExtra("showIndex", substitute.tabIndex)
    }
}
