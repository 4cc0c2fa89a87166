/*
 * Checks MemberCenterActivity and DiamondDetailActivity under Robolectric against StubServer. Each
 * test logs in by device; the centre tests then open the screen and wait until its package,
 * privilege and pay lists are filled. Tests act on the screen and on the view model's LiveData,
 * and read the results from dialogs, toasts and started intents. Helpers advance the main looper
 * by fixed amounts so that delayed posts run. The detail test pages the diamond records once with
 * the working base URL and once with an unreachable one.
 */
package com.melnobex.qifo

import account.AccountStore
import android.app.Activity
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import eventkeys.LiveEventKeys
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** Member centre (tabs, unpaid check, pay, exit dialog) and diamond detail paging. */
@RunWith(RobolectricTestRunner::class)
class MemberCenterTest {
    /**
     * Initialises the app, requests a device login and waits for a non-empty token; the server is
     * not reset here.
     */
    private fun login() {
        AppApplication.application.initAll()
        MainViewModel().deviceLogin()
        idleUntil(what = "token") { !AccountStore.token.isNullOrEmpty() }
    }

    /**
     * Item count of a list's adapter, or 0 before an adapter is set, so waits can poll before the
     * list is ready.
     */
    private fun count(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0
    /**
     * First text of the latest toast, or null if no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { shownTexts(it) }?.firstOrNull()
    /**
     * The latest dialog cast to AlertDialog; the cast throws if there is no dialog or it is of
     * another type.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun Dialog.message() = findViewById<TextView>(android.R.id.message).text.toString()
    /**
     * Advances the main looper's clock by ms, running the posts that fall due in that time.
     */
    private fun tick(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Taps a button of the latest dialog, then runs whatever is due now, so dismiss and click
     * handlers finish before the next check.
     */
    private fun press(button: Int) = dialog().getButton(button).performClick().also { tick(0) }

    private fun openCentre(): ActivityController<MemberCenterActivity> {
        login()
        val centre = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().visible()
        val act = centre.get()
        // Each poll advances 300 ms. The VIP tab is ready once it shows 4 packages, 8 privileges
        // and 2 pay methods.
        idleUntil(what = "VIP tab") {
            tick(300)
            count(act, R.id.rcv_package) == 4 && count(act, R.id.rcv_power) == 8 && count(act, R.id.rcv_pay) == 2
        }
        return centre
    }

    @Test fun tabsPayUnpaidExitDialog() {
        val act = openCentre().get()
        assertTrue("VIP packages side by side", act.findViewById<RecyclerView>(R.id.rcv_package).childCount > 1)
        // Paying ends with the unpaid toast and leaves the balance at 100, and the debug panel
        // stays hidden.
        act.findViewById<View>(R.id.tv_pay).performClick()
        idleUntil(what = "unpaid") { toast() == "支付未完成" }
        assertEquals(100, with(StubServer.shared()) { coins(uidOf(AccountStore.token)) })
        assertEquals(View.GONE, act.binding.debugPanel.visibility)

        // Packages are loaded again through the view model; the diamond tab is ready with four
        // packages and a balance of 100.
        act.binding.tabLayout.getChildAt(1).performClick()
        act.viewModel!!.loadMemberPackages()
        idleUntil(what = "diamond tab") { count(act, R.id.coin_recycler) == 4 && act.findViewById<TextView>(R.id.total_coin_text).text == "100" }
        // The tip button opens a dialog, and the detail button starts DiamondDetailActivity.
        act.findViewById<View>(R.id.coin_tip_button).performClick()
        assertTrue(dialog().message().startsWith("充值的钻石永久有效"))
        act.findViewById<View>(R.id.diamond_detail_button).performClick()
        assertEquals(DiamondDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // Back brings up the exit dialog offering the 100-year membership; its negative button
        // finishes the screen.
        act.onBackPressedDispatcher.onBackPressed()
        assertTrue(shownTexts(dialog().window!!.decorView).any { it.startsWith("100年会员") })
        press(BUTTON_NEGATIVE)
        assertTrue(act.isFinishing)
    }

    @Test fun unpaidOrderBranchesAndChecks() {
        val centre = openCentre()
        val act = centre.get()
        // Setting unPayInfo directly drives the unpaid-order handling without a server call.
        val unpaid = act.viewModel!!.unPayInfo
        // 40022 only tells; another code asks, and only its confirm pays
        unpaid.value = OrdersInfoBean("40022", "订单处理中")
        assertEquals("订单处理中", dialog().message())
        press(BUTTON_POSITIVE)
        unpaid.value = OrdersInfoBean("1", "有未支付订单")
        // Declining leaves no toast, which shows that no payment was started.
        press(BUTTON_NEGATIVE)
        assertEquals(null, toast())
        unpaid.value = OrdersInfoBean("1", "有未支付订单")
        assertEquals("有未支付订单", dialog().message())
        // Only this confirm pays, and the payment ends with the unpaid toast.
        press(BUTTON_POSITIVE)
        idleUntil(what = "pay") { toast() == "支付未完成" }

        // A WeChat tip posted on the event bus is shown as a dialog message.
        LiveEventBus.get(LiveEventKeys.pay_wechat_tip, String::class.java).post("请安装微信")
        idleUntil(what = "wechat tip") { dialog().message() == "请安装微信" }

        (act.supportFragmentManager.findFragmentByTag("diamond") as DiamondFragment).setCoinList(null)
        act.findViewById<View>(R.id.pay_button).performClick()
        idleUntil(what = "no package") { toast() == "请选择钻石套餐" }

        act.binding.tabLayout.getChildAt(1).performClick()
        // recreate() rebuilds the activity, and the selected index 1 must be restored.
        assertEquals(1, centre.recreate().get().binding.tabLayout.selectedIndex) // rotated on the diamond tab
    }

    /** The detail list after its first page and one load-more ([failing]: that request fails). */
    private fun detailAfterLoadMore(failing: Boolean): DiamondDetailActivity {
        val act = Robolectric.buildActivity(DiamondDetailActivity::class.java).setup().visible().get()
        val adapter = act.findViewById<RecyclerView>(R.id.recycler_view).adapter as DiamondDetailAdapter
        // The first page holds 20 records.
        idleUntil(what = "first page") { adapter.getCount() == 20 }
        val url = HttpConfig.baseUrl
        // Pointing the base URL at localhost port 1 makes the load-more request fail to connect.
        if (failing) HttpConfig.baseUrl = "http://localhost:1/"
        act.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        // The finally block restores the saved base URL even if the wait times out, so later
        // requests in the run use it.
        try {
            // Each poll advances 100 ms; paging ends on the last page whether the last request
            // returned a short page or failed.
            idleUntil(what = "paging ended") { tick(100); adapter.isLastPage }
        } finally {
            HttpConfig.baseUrl = url
        }
        return act
    }

    @Test fun diamondDetailPaging() {
        login()
        // 26 records: a full page, then a short one
        assertEquals(26, count(detailAfterLoadMore(false), R.id.recycler_view))
        // a failed load-more ends paging, rows kept
        val act = detailAfterLoadMore(true)
        // 20 is the first page alone, and the list stays visible instead of being replaced by an
        // empty view.
        assertEquals(20, count(act, R.id.recycler_view))
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.recycler_view).visibility)
    }
}
