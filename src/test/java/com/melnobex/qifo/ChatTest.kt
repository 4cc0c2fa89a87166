/*
 * Robolectric tests of ScriptTalkActivity against StubServer for role 1001. Before each test, the
 * server is reset, the app's SDKs are started and a device login runs until coins arrive. open()
 * then fetches the script detail, launches the chat with it, and waits for the first history and
 * the diamond count. Messages go through send(), which keeps sends more than 550 ms apart. Results
 * are read from the adapter, the list's visible texts, toasts, dialogs and the server's stored
 * chat.
 */
package com.melnobex.qifo

import android.content.Intent
import account.AccountStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.view.ScriptTalkActivity
import com.melnobex.qifo.viewmodel.MainViewModel
import eventkeys.LiveEventKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.asjk.common.net.interceptor.HttpConfig
import stubserver.StubServer

/** Chat with a role: open, history, send and reply, next, 40021 and the coin popup, regenerate, reset, older history. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val server get() = StubServer.shared()
    /**
     * This is valid only after login() has filled AccountStore.userInfo; reading it earlier
     * throws.
     */
    private val uid get() = AccountStore.userInfo!!.uid!!

    @Before fun login() {
        server.reset()
        AppApplication.application.initAll()
        MainViewModel().deviceLogin()
        // Login finishes asynchronously; a non-null coin count shows that it is done.
        idleUntil(what = "login") { AccountStore.userInfo?.coin != null }
    }

    private fun open(): ScriptTalkActivity {
        val bean = runBlocking { NetApi.getScriptDetail("1001") }.data
        val intent = Intent(RuntimeEnvironment.getApplication(), ScriptTalkActivity::class.java)
            .putExtra("scriptId", "1001").putExtra("scriptBean", bean)
        val a = Robolectric.buildActivity(ScriptTalkActivity::class.java, intent).setup().visible().get()
        // Two items are the intro and the opening remark of a new chat; a non-empty diamond count
        // shows that user info is bound too.
        idleUntil(what = "history") { a.talkAdapter.itemCount >= 2 && a.binding.tvDiamondCount.text.isNotEmpty() }
        return a
    }

    private var lastClick = 0L
    private fun ScriptTalkActivity.send(text: String) {
        // This keeps sends apart to get past the screen's tap guard. The first send passes at once
        // because lastClick starts at 0.
        idleUntil(what = "click guard") { System.currentTimeMillis() - lastClick > 550 }
        lastClick = System.currentTimeMillis()
        binding.etContent.setText(text)
        binding.ivSend.performClick()
    }

    private fun ScriptTalkActivity.texts() = shownTexts(binding.rcv)
    /**
     * It prefers the texts inside a custom toast view and falls back to the plain toast text.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { shownTexts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast()

    @Test fun withoutScriptIdToastsAndCloses() {
        val a = Robolectric.buildActivity(ScriptTalkActivity::class.java).setup().get()
        // Idling once lets the missing-id handling finish before the asserts.
        idleUntil { true }
        assertTrue(a.isFinishing)
        assertEquals("剧本不存在，请稍后重试", toast())
    }

    @Test fun sendThreeMessagesAndNext() {
        val a = open()
        assertEquals(listOf("intro", "open_remark"), a.talkAdapter.data.map { it.type })
        assertEquals("100", a.binding.tvDiamondCount.text.toString())
        a.send("")
        assertEquals("请输入内容", toast())
        assertEquals(2, a.talkAdapter.itemCount)
        for (i in 1..3) {
            a.send("你好$i")
            assertEquals("", a.binding.etContent.text.toString())
            // Each reply quotes the sent text, so waiting for it confirms that round trip. Three
            // sends take the diamonds from 100 to 97 and intimacy to 3.
            idleUntil(what = "reply $i") { a.texts().any { it.contains("你说“你好$i”") } }
        }
        assertTrue(a.texts().contains("你好3"))
        assertEquals("97", a.binding.tvDiamondCount.text.toString())
        assertTrue(shownTexts(a.binding.viewIntimacyShow).contains("亲密度 3"))

        // Position 4 is the newest round, after the intro, the opening remark and two earlier
        // rounds. Its next button asks for another reply, which adds a sixth item in both the
        // adapter and the server.
        a.binding.rcv.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<android.view.View>(R.id.tv_next).performClick()
        idleUntil(what = "next reply") { a.texts().any { it.contains("沉默了一会儿") } }
        assertEquals(6, a.talkAdapter.itemCount)
        assertEquals(6, server.chat(uid, "1001").size)
    }

    @Test fun noDiamondsRemovesMessageAndPostsPayEvent() {
        val a = open()
        var pay: Any? = null
        // Using the activity as owner ties the observer to the activity's lifecycle.
        LiveEventBus.get<Any>(LiveEventKeys.pay_coin_pop_show).observe(a) { pay = it }
        server.setCoins(uid, 0)
        a.send("还在吗")
        // With zero coins the send fails. The wait needs both a true value on pay_coin_pop_show
        // and refreshState 2; then the unsent message is gone from the screen and the server.
        idleUntil(what = "pay event") { pay == true && a.viewModel?.refreshState?.value == 2 }
        assertEquals(2, a.talkAdapter.itemCount)
        assertTrue(a.texts().none { it == "还在吗" })
        assertEquals(2, server.chat(uid, "1001").size)
        idleUntil(what = "coin popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val pop = ShadowDialog.getLatestDialog() as AlertDialog
        // Row 0 of the coin popup shows the package label and price; tapping row 1 selects package
        // 102.
        assertEquals("560钻石    ¥28", pop.listView.adapter.getItem(0))
        pop.listView.performItemClick(null, 1, 1)
        assertEquals("102", a.viewModel!!.payPackageId)
        // Payment is answered as unpaid, so the flow ends in the 支付未完成 toast.
        idleUntil(what = "unpaid order: pay, billing answers unpaid") { toast() == "支付未完成" }
    }

    @Test fun regenerateFromHistoryKeepsWordsAndResetRestarts() {
        // One earlier exchange is seeded through the API before opening, so the history has a
        // third item to regenerate.
        runBlocking { NetApi.sendMessage("1001", null, "旧话", true, 20) }
        val a = open()
        idleUntil(what = "history row") { a.talkAdapter.itemCount == 3 }
        // This posts the same event the long-press regenerate item sends, with the last item's id.
        LiveEventBus.get(LiveEventKeys.script_msg_rebuild, String::class.java).post(a.talkAdapter.lastBean!!.id!!)
        // Regenerating keeps the server chat at three entries and keeps the user's words, as
        // checked next.
        idleUntil(what = "regenerated") { a.viewModel?.refreshState?.value == 2 && server.chat(uid, "1001").size == 3 }
        assertEquals("旧话", server.chat(uid, "1001").last().normalMsg)

        a.binding.tvMoreRefresh.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(what = "restarted") { a.talkAdapter.itemCount == 2 }
        assertEquals(listOf("intro", "open_remark"), server.chat(uid, "1001").map { it.type })
    }

    @Test fun failedMessageIsResent() {
        val a = open()
        val base = HttpConfig.baseUrl
        // Port 1 on localhost refuses connections, so the send fails and its item gets the error
        // flag.
        HttpConfig.baseUrl = "http://127.0.0.1:1/"
        a.send("再说一遍")
        idleUntil(what = "failed") { a.talkAdapter.lastBean?.error == true }
        // The base URL is restored before resending so the retry reaches the server.
        HttpConfig.baseUrl = base
        // Position 2 is the failed item after the intro and the opening remark; tapping its error
        // icon sends it again.
        a.binding.rcv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.iv_error).performClick()
        idleUntil(what = "resent") { a.texts().any { it.contains("你说“再说一遍”") } }
        // The resend reuses the failed item rather than adding a new one, so the count stays at
        // three.
        assertEquals(3, a.talkAdapter.itemCount)
    }

    @Test fun pullLoadsOlderHistoryAtTop() {
        // 25 seeded exchanges plus the intro and the opening remark make 27 items. The first page
        // holds 20 of them, m5 to m24, so m5 is the oldest shown.
        runBlocking { repeat(25) { NetApi.sendMessage("1001", null, "m$it", true, 20) } }
        val a = open()
        assertEquals(20, a.talkAdapter.itemCount)
        assertEquals("m5", a.talkAdapter.getItem(0).normalMsg)
        a.binding.refreshLayout.autoRefresh()
        idleUntil(what = "older history") { a.talkAdapter.itemCount == 27 }
        assertEquals(listOf("intro", "open_remark"), a.talkAdapter.data.take(2).map { it.type })
        assertEquals("m0", a.talkAdapter.getItem(2).normalMsg)
        a.binding.refreshLayout.autoRefresh()
        // A second pull finds nothing older: the history live data is null, the refresh layout
        // goes back to idle, and the count stays at 27.
        idleUntil(what = "nothing older") { a.viewModel?.historyChatList?.value == null && a.binding.refreshLayout.state == RefreshState.None }
        assertEquals(27, a.talkAdapter.itemCount)
    }
}
