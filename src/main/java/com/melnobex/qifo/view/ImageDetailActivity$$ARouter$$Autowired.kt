package com.melnobex.qifo.view

import android.net.Uri
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the route extras into [ImageDetailActivity]. */
class `ImageDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ImageDetailActivity
        // With no extras, or no "imgString" key, the existing value is kept.
        substitute.imgString = substitute.intent.extras?.getString("imgString", substitute.imgString) ?: substitute.imgString
        // This field is always overwritten; it becomes null when the extra is absent.
        substitute.uri = substitute.intent.getParcelableExtra<Uri>("uri")
    }
}
