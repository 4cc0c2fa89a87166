package com.melnobex.qifo

import account.AccountStore
import android.app.Dialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.asjk.common.net.interceptor.HttpConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.model.OrdersInfoBean
import com.melnobex.qifo.view.DiamondDetailActivity
import com.melnobex.qifo.view.MemberCenterActivity
import com.melnobex.qifo.view.adapter.DiamondDetailAdapter
import com.melnobex.qifo.view.fragment.DiamondFragment
import com.melnobex.qifo.viewmodel.MainViewModel
import eventkeys.LiveEventKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Member centre (VIP and diamond tabs, unpaid-order check, pay, exit dialog) and the diamond detail list. */
@RunWith(RobolectricTestRunner::class)
class MemberCenterTest {
    private fun login() {
        AppApplication.application.initAll()
        MainViewModel().deviceLogin()
        idleUntil(what = "token") { !AccountStore.token.isNullOrEmpty() }
    }

    private fun count(a: android.app.Activity, id: Int) = a.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { shownTexts(it) }?.firstOrNull()
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun Dialog.message() = findViewById<TextView>(android.R.id.message).text.toString()

    private fun openCentre(): MemberCenterActivity {
        login()
        val act = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().visible().get()
        idleUntil(what = "packages, powers, pay types") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            count(act, R.id.rcv_package) == 4 && count(act, R.id.rcv_power) == 8 && count(act, R.id.rcv_pay) == 2
        }
        return act
    }

    @Test fun tabsPayUnpaidExitDialog() {
        val act = openCentre()
        val uid = StubServer.shared().uidOf(AccountStore.token)
        act.findViewById<View>(R.id.tv_pay).performClick()
        idleUntil(what = "unpaid toast") { toast() == "支付未完成" }
        assertEquals(100, StubServer.shared().coins(uid))

        act.binding.tabLayout.getChildAt(1).performClick()
        act.viewModel!!.loadMemberPackages()
        idleUntil(what = "diamond tab") { count(act, R.id.coin_recycler) == 4 && act.findViewById<TextView>(R.id.total_coin_text).text == "100" }
        act.findViewById<View>(R.id.coin_tip_button).performClick()
        assertTrue(dialog().message().startsWith("充值的钻石永久有效"))
        act.findViewById<View>(R.id.diamond_detail_button).performClick()
        assertEquals(DiamondDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        act.onBackPressedDispatcher.onBackPressed()
        val exit = dialog()
        assertTrue(shownTexts(exit.window!!.decorView).any { it.startsWith("100年会员") })
        exit.getButton(BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(act.isFinishing)
    }

    @Test fun unpaidOrderBranchesAndChecks() {
        val act = openCentre()
        val vm = act.viewModel!!
        vm.unPayInfo.value = OrdersInfoBean("40022", "订单处理中")
        assertEquals("订单处理中", dialog().message())
        vm.unPayInfo.value = OrdersInfoBean("1", "有未支付订单")
        dialog().getButton(BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, toast())
        vm.unPayInfo.value = OrdersInfoBean("1", "有未支付订单")
        assertEquals("有未支付订单", dialog().message())
        dialog().getButton(BUTTON_POSITIVE).performClick()
        idleUntil(what = "pay after confirm") { toast() == "支付未完成" }

        LiveEventBus.get(LiveEventKeys.pay_wechat_tip, String::class.java).post("请安装微信")
        idleUntil(what = "wechat tip") { dialog().message() == "请安装微信" }

        val diamond = act.supportFragmentManager.findFragmentByTag("diamond") as DiamondFragment
        diamond.setCoinList(null)
        act.findViewById<View>(R.id.pay_button).performClick()
        idleUntil(what = "no package") { toast() == "请选择钻石套餐" }
    }

    private fun openDetail(): Pair<DiamondDetailActivity, DiamondDetailAdapter> {
        val act = Robolectric.buildActivity(DiamondDetailActivity::class.java).setup().visible().get()
        val rv = act.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil(what = "first page") { (rv.adapter?.itemCount ?: 0) > 0 }
        return act to rv.adapter as DiamondDetailAdapter
    }

    private fun loadMore(act: DiamondDetailActivity, adapter: DiamondDetailAdapter) {
        act.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        idleUntil(what = "load more") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); adapter.isLastPage }
    }

    @Test fun diamondDetailPaging() {
        login()
        val (act, adapter) = openDetail()
        assertEquals(20, adapter.getCount())
        loadMore(act, adapter)
        assertEquals(26, adapter.getCount())

        val (act2, adapter2) = openDetail()
        val url = HttpConfig.baseUrl
        HttpConfig.baseUrl = "http://localhost:1/"
        try {
            loadMore(act2, adapter2)
        } finally {
            HttpConfig.baseUrl = url
        }
        assertEquals(20, adapter2.getCount())
        assertEquals(View.VISIBLE, act2.findViewById<View>(R.id.recycler_view).visibility)
    }
}
