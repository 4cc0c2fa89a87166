package com.melnobex.qifo.utils

import account.AccountStore
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.billing.BillingStub
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.melnobex.qifo.model.GiftBean
import com.melnobex.qifo.model.IntimacyStageBean
import com.melnobex.qifo.model.PayTypeBean
import com.melnobex.qifo.model.RuleBean
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.model.ScriptUserInfoBean

/**
 * Every page change of the app goes through ARouter here, with the extras the target page reads
 * (its @Autowired names). Paths of pages this build does not hold (search, model choice, gift wall,
 * gift sending, author page, rules page) are still asked for; ARouter then finds no page.
 */
object ARouterUtils {
    const val PATH_MAIN = "/app/MainActivity"
    const val PATH_SCRIPT_DETAIL = "/app/ScriptDetailActivity"
    const val PATH_SCRIPT_TALK = "/app/ScriptTalkActivity"
    const val PATH_IDENTITY_SETTING = "/app/IdentitySettingActivity"
    const val PATH_IMAGE_DETAIL = "/app/ImageDetailActivity"
    const val PATH_SCRIPT_BG = "/app/ScriptBgSettingActivity"
    const val PATH_MEMBER_CENTER = "/app/MemberCenterActivity"
    const val PATH_INTIMACY = "/app/IntimacyActivity"
    const val PATH_AUTHOR_CENTER = "/app/AuthorCenterActivity"
    const val PATH_GIFT_WALL = "/app/GiftWallActivity"
    const val PATH_GIFT_SEND = "/app/GiftSendActivity"
    const val PATH_RULE = "/app/RuleActivity"

    /** Extras of MainActivity: the main tab and the sub-tab inside it. */
    const val EXTRA_TAB_INDEX = "tabIndex"
    const val EXTRA_CHILD_INDEX = "childIndex"

    fun toScriptDetail(scriptId: String?, imgUrl: String?) {
        ARouter.getInstance().build(PATH_SCRIPT_DETAIL)
            .withString("scriptId", scriptId)
            .withString("imgUrl", imgUrl)
            .navigation()
    }

    fun toScriptUserSetting(scriptId: String?, info: ScriptUserInfoBean?, bean: ScriptBean?) {
        ARouter.getInstance().build(PATH_IDENTITY_SETTING)
            .withString("scriptId", scriptId)
            .withParcelable("scriptUserInfo", info)
            .withParcelable("scriptBean", bean)
            .navigation()
    }

    fun toScriptTalk(ctx: Activity, scriptId: String?, bean: ScriptBean?) {
        ARouter.getInstance().build(PATH_SCRIPT_TALK)
            .withString("scriptId", scriptId)
            .withParcelable("scriptBean", bean)
            .navigation(ctx)
    }

    fun toAuthorPage(authorId: String?) {
        ARouter.getInstance().build(PATH_AUTHOR_CENTER)
            .withString("authorId", authorId)
            .navigation()
    }

    /** The preview shows [uri] when given, else [url]. */
    fun toPreviewImage(uri: Uri?, url: String?) {
        ARouter.getInstance().build(PATH_IMAGE_DETAIL)
            .withParcelable("uri", uri)
            .withString("imgString", url)
            .navigation()
    }

    /** Opens the rules page the rule names (its route), else the rules page with the rule as JSON. */
    fun openRoute(ctx: Activity, bean: RuleBean?) {
        val route = bean?.route?.takeIf { it.startsWith("/") }
        ARouter.getInstance().build(route ?: PATH_RULE)
            .withString("title", bean?.title)
            .withString("url", bean?.url)
            .withString("ruleBean", bean?.let { Gson().toJson(it) })
            .navigation(ctx)
    }

    /** The role's own page: the role detail. */
    fun jumpToRoleInfo(id: String?, headImg: String?) {
        toScriptDetail(id, headImg)
    }

    /** [index]: 0 the VIP tab, 1 the diamond tab. */
    fun jumpToMemberCenter(index: Int) {
        ARouter.getInstance().build(PATH_MEMBER_CENTER)
            .withInt("showIndex", index)
            .navigation()
    }

    /** Opens [path] when a user is logged in (the device login gives one at start); otherwise says so. */
    fun jumpToNeedLogin(path: String) {
        if (AccountStore.token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            return
        }
        navigate(path)
    }

    fun jumpToScriptBg(scriptId: String?, defaultBg: String?, userBg: String?) {
        ARouter.getInstance().build(PATH_SCRIPT_BG)
            .withString("scriptId", scriptId)
            .withString("defaultBg", defaultBg)
            .withString("userBg", userBg)
            .navigation()
    }

    /** Hands the order to the payment provider (a stand-in that never pays), and says so when unpaid. */
    fun jumpToPay(packageId: String?, flag: Boolean, payType: PayTypeBean?) {
        val paid = BillingStub.pay(packageId, flag, payType)
        if (!paid) {
            ToastUtils.showShort("支付未完成")
        }
    }

    fun sendGift(gift: GiftBean?) {
        ARouter.getInstance().build(PATH_GIFT_SEND)
            .withString("giftBean", gift?.let { Gson().toJson(it) })
            .navigation()
    }

    fun jumpToGiftWall(scriptId: String?, bean: ScriptBean?) {
        ARouter.getInstance().build(PATH_GIFT_WALL)
            .withString("scriptId", scriptId)
            .withParcelable("scriptBean", bean)
            .navigation()
    }

    fun jumpToIntimacyStage(scriptId: String?, stage: IntimacyStageBean?) {
        ARouter.getInstance().build(PATH_INTIMACY)
            .withString("scriptId", scriptId)
            .withParcelable("roleContact", stage)
            .navigation()
    }

    fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation()
    }

    /** Back to the main screen on main tab [tabIndex], sub-tab [childIndex]. */
    fun navigate(tabIndex: Int, childIndex: Int) {
        ARouter.getInstance().build(PATH_MAIN)
            .withInt(EXTRA_TAB_INDEX, tabIndex)
            .withInt(EXTRA_CHILD_INDEX, childIndex)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation()
    }
}
