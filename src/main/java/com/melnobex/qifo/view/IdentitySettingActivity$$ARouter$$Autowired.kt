/*
 * Copies the route's extras into an IdentitySettingActivity when the router injects it: the
 * "scriptId" string into roleId, and the parcelable "scriptUserInfo" and "scriptBean" extras into
 * userInfo and scriptBean.
 */
package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.model.ScriptUserInfoBean

/** Injects the route extras into [IdentitySettingActivity]. */
class `IdentitySettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an IdentitySettingActivity; any other object makes this cast throw.
        val substitute = target as IdentitySettingActivity
        // roleId keeps its current value when the intent has no extras or no "scriptId" key.
        substitute.roleId = substitute.intent.extras?.getString("scriptId", substitute.roleId) ?: substitute.roleId
        // These fields are always overwritten; they become null when the extra is absent.
        substitute.userInfo = substitute.intent.getParcelableExtra<ScriptUserInfoBean>("scriptUserInfo")
        substitute.scriptBean = substitute.intent.getParcelableExtra<ScriptBean>("scriptBean")
    }
}
