/*
 * Robolectric tests of chat tools in ScriptTalkActivity for role 1001. They cover revoking a
 * message after a confirm prompt, the reply-tips panel with copying and back handling, and the
 * identity screen's input checks, save and reopen. openChat() logs in by device, waits for a token
 * and opens a fresh chat from a ScriptBean that holds only the id. The helpers post revoke events,
 * read the latest toast and dialog, and find text views by prefix.
 */
package com.melnobex.qifo

import account.AccountStore
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.asjk.common.net.interceptor.HttpConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.view.IdentitySettingActivity
import com.melnobex.qifo.view.ScriptTalkActivity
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

/** Chat tools: revoke with confirm, reply tips, identity setting. */
@RunWith(RobolectricTestRunner::class)
class ChatToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server get() = StubServer.shared()
    /**
     * This posts the same event the long-press revoke item sends, then idles once so the confirm
     * dialog is up before the test reads it.
     */
    private fun revoke(id: String) = LiveEventBus.get(LiveEventKeys.script_msg_revoke, String::class.java).post(id).also { idleUntil { true } }
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { shownTexts(it).joinToString() }
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * A depth-first search that returns the first TextView whose text starts with t, or null when
     * none does.
     */
    private fun View.find(t: String): View? = if (this is TextView && text.startsWith(t)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(t) } }

    /** A new user's chat with role 1001: intro and opening remark. */
    private fun openChat(): ScriptTalkActivity {
        AppApplication.application.initAll()
        MainViewModel().deviceLogin()
        idleUntil(what = "login") { !AccountStore.token.isNullOrEmpty() }
        val i = Intent(app, ScriptTalkActivity::class.java).putExtra("scriptId", "1001").putExtra("scriptBean", ScriptBean("1001"))
        val a = Robolectric.buildActivity(ScriptTalkActivity::class.java, i).setup().visible().get()
        idleUntil(what = "history") { a.talkAdapter.itemCount == 2 }
        return a
    }

    @Test fun revokeAsksThenClearsOnConfirm() {
        val a = openChat()
        val uid = server.uidOf(AccountStore.token)
        a.binding.etContent.setText("你好")
        a.binding.ivSend.performClick()
        // The wait ends only when the reply's item carries a server id, which revoke needs.
        idleUntil(what = "reply") { a.talkAdapter.itemCount == 3 && a.talkAdapter.lastBean?.id != null }
        val id = a.talkAdapter.lastBean!!.id!!.also { revoke(it) }
        assertTrue(shownTexts(dialog().window!!.decorView).contains("确认撤回"))
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Cancelling keeps the message on both sides: the server and the adapter each still hold
        // three entries.
        assertEquals(listOf(3, 3), listOf(server.chat(uid, "1001").size, a.talkAdapter.itemCount))

        revoke(id)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming removes the round, leaving only the intro and the opening remark on the
        // server and the screen.
        idleUntil(what = "revoked") { toast() == "消息撤回成功" && a.talkAdapter.itemCount == 2 }
        assertEquals(listOf("intro", "open_remark"), server.chat(uid, "1001").map { it.type })
    }

    @Test fun tipsFillThePanelAndCopy() {
        val a = openChat()
        val b = a.binding
        b.ivTip.performClick()
        assertTrue(b.llBottom.visibility == View.VISIBLE && b.llPagTip.visibility == View.VISIBLE)
        Thread.sleep(600) // past the tap guard; the answer waits on the main looper
        b.ivTip.performClick()
        // A second tap while tips are loading only shows a toast.
        assertEquals("请稍后", toast())
        // Tips for the opening remark, the role's last words in a new chat.
        idleUntil(what = "tips") { b.llContent3.visibility == View.VISIBLE }
        // When the tips arrive, the loading view hides and the third tip row appears.
        assertEquals(View.GONE, b.llPagTip.visibility)
        assertTrue(b.tvTipContent1.text.contains("公子可是迷路了"))
        // The lambda reads the clipboard on each call, so each assert sees the latest copy.
        val clip = { app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString() }
        b.ivTipCopy2.performClick()
        assertEquals(b.tvTipContent2.text.toString(), clip())
        // Tapping a tip row copies its text, just as the copy icon does.
        b.llContent1.performClick()
        assertEquals(b.tvTipContent1.text.toString(), clip())
        // Back closes the open panel instead of finishing the activity.
        a.onBackPressed()
        assertTrue(b.llBottom.visibility == View.GONE && !a.isFinishing)

        // No tips (server not reached): the panel closes.
        val url = HttpConfig.baseUrl
        // An unreachable base URL makes the tips request fail. The finally block restores the URL
        // even if the wait times out.
        HttpConfig.baseUrl = "http://127.0.0.1:1/"
        try {
            Thread.sleep(600)
            b.ivTip.performClick()
            idleUntil(what = "panel closed") { b.llBottom.visibility == View.GONE }
        } finally { HttpConfig.baseUrl = url }
    }

    @Test fun identityChecksAndSave() {
        val a = openChat()
        val uid = server.uidOf(AccountStore.token)
        // The identity entry in the chat list starts IdentitySettingActivity, which is built here
        // from the started intent.
        a.binding.rcv.findViewById<View>(R.id.ll_user_identity).performClick()
        val s = Robolectric.buildActivity(IdentitySettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val b = s.binding
        b.actSubmitOpt10.performClick()
        assertEquals("请输入名字", toast())
        b.etUserName.setText("一二三四五六七八九十".repeat(3))
        // Thirty characters are cut to 20, the name field's limit.
        assertEquals(20, b.etUserName.length())
        b.etUserName.setText("阿明")
        // Each sleep puts the next submit past the tap guard.
        Thread.sleep(600)
        b.actSubmitOpt10.performClick()
        assertEquals("请选择性别", toast())
        b.layoutWoman10.performClick()
        b.etUserIntro.setText("我是学生")
        // The counter shows the length over the 1000 limit; 我是学生 has 4 characters.
        assertEquals("4/1000", b.textIntroCount10.text.toString())
        Thread.sleep(600)
        b.actSubmitOpt10.performClick()
        idleUntil(what = "saved") { s.isFinishing && toast() == "身份设定已设置成功" }
        // The server stored the name, the gender 女 from the woman option, and the intro text.
        server.identity(uid, "1001").run { assertEquals("阿明/女/我是学生", "$name/$gender/$setting") }

        // The chat shows the new identity; the dialog's entry reopens it filled in.
        idleUntil(what = "chat refresh") { a.binding.rcv.findViewById<View>(R.id.ll_user_identity).visibility == View.GONE }
        a.binding.tvIdentitySetting.performClick()
        // The row whose text starts with 我的身份：阿明 shows that the settings dialog received the saved
        // identity; tapping it reopens the identity screen.
        dialog().window!!.decorView.find("我的身份：阿明")!!.performClick()
        val again = Robolectric.buildActivity(IdentitySettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("阿明", again.binding.etUserName.text.toString())
        // The reopened screen comes back filled in, with the woman check visible.
        assertEquals(View.VISIBLE, again.binding.ivCheckWoman10.visibility)
    }
}
