/*
 * Fills ShareActivity's inviteRule from the route's parcelable "inviteBean" extra when the router
 * injects the activity.
 */
package com.melnobex.qifo.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.melnobex.qifo.model.InviteRuleBean

/** Injects the route extras into [ShareActivity]. */
class `ShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShareActivity
        // The field is overwritten on every inject, so it becomes null when the intent carries no
        // "inviteBean" extra.
        substitute.inviteRule = substitute.intent.getParcelableExtra<InviteRuleBean>("inviteBean")
    }
}
