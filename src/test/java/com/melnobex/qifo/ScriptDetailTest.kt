/*
 * Checks the role detail screen against the stub server's data for roles 1001 and 1002 after a
 * device login. open routes through ARouterUtils.toScriptDetail and builds the activity from the
 * intent it started, returning the controller so the first test can pause and resume it. The
 * collect icon is identified by the mipmap resource its drawable was made from, which ties the
 * toggle both to the server's favourites and to the screen. The second test posts like events on
 * the shared LiveEventBus and tries to chat from a role the server does not have.
 */
package com.melnobex.qifo

import account.AccountStore
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.asjk.resource.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.model.ScripLikeBean
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.view.ScriptDetailActivity
import com.melnobex.qifo.view.ScriptTalkActivity
import com.melnobex.qifo.viewmodel.MainViewModel
import eventkeys.LiveEventKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Role detail: the server's data, collect toggle, like events, chat key, refresh on return. */
@RunWith(RobolectricTestRunner::class)
class ScriptDetailTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer.shared()

    @Before fun login() {
        server.reset()
        (app as AppApplication).initAll()
        MainViewModel().deviceLogin()
        idleUntil(what = "login") { AccountStore.token != null }
    }

    /**
     * Returns the controller rather than the activity, so tests can drive lifecycle steps.
     */
    private fun open(id: String) = Robolectric.buildActivity(ScriptDetailActivity::class.java,
        ARouterUtils.toScriptDetail(id, null).let { shadowOf(app).nextStartedActivity }).setup().visible()

    /**
     * createdFromResId is the resource id the drawable was built from, compared against the two
     * collect mipmaps.
     */
    private fun icon(a: ScriptDetailActivity) = shadowOf(a.binding.ivCollect.drawable).createdFromResId

    @Test fun showsServerDataCollectTogglesServerAndIconChatOpens() {
        // A second detail screen is opened first so the test also shows that two open screens each
        // keep their own role's data.
        val other = open("1002").get()
        val ctl = open("1001")
        val a = ctl.get()
        idleUntil(what = "details") { a.binding.tvName.text == "沈清辞" && other.binding.tvName.text == "萧寒" }
        val texts = shownTexts(a.binding.root)
        // The first seven visible texts are the name followed by count and label pairs, in layout
        // order.
        assertEquals(listOf("沈清辞", "5230", "消息", "1280", "粉丝", "3100", "聊过"), texts.take(7))
        assertTrue(texts.containsAll(listOf("墨白", "古风", "才女", "温柔", a.binding.tvOpenRemark.text.toString())))
        assertEquals(R.mipmap.character_ico_collect01, icon(a))

        val uid = server.uidOf(AccountStore.token)
        a.binding.ivCollect.performClick()
        // One click must both add 1001 to the user's server favourites and switch the icon.
        idleUntil(what = "collected") { "1001" in server.favourites(uid) && icon(a) == R.mipmap.character_ico_collect02 }
        ctl.pause().resume() // coming back fetches the details again
        // The fan count rising from 1280 to 1281 after collecting proves the details were fetched
        // again.
        idleUntil(what = "refetched") { a.binding.tvFansNum.text == "1281" }
        val t = System.currentTimeMillis()
        // More than 500 ms of real time must pass so the second click is not swallowed by the
        // click guard.
        idleUntil(what = "click guard") { System.currentTimeMillis() - t > 500 }
        a.binding.ivCollect.performClick()
        idleUntil(what = "uncollected") { "1001" !in server.favourites(uid) && icon(a) == R.mipmap.character_ico_collect01 }

        a.binding.flChat.performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ScriptTalkActivity::class.java.name, chat.component!!.className)
        // The chat intent carries the whole ScriptBean parcel under scriptBean.
        assertEquals("沈清辞", chat.getParcelableExtra<ScriptBean>("scriptBean")!!.name)
    }

    @Test fun onlyThisRolesLikeEventsCountAndChatWaitsForDetails() {
        val a = open("1001").get()
        idleUntil(what = "details") { a.binding.tvName.text.isNotEmpty() }
        val likes = LiveEventBus.get<ScripLikeBean>(LiveEventKeys.script_script_like_refresh)
        // An event for another role must leave the icon unchanged, and idleUntil { true } just
        // drains the looper once.
        likes.post(ScripLikeBean("1002", true))
        idleUntil { true }
        assertEquals(R.mipmap.character_ico_collect01, icon(a))
        likes.post(ScripLikeBean("1001", true))
        idleUntil(what = "liked by event") { icon(a) == R.mipmap.character_ico_collect02 }

        // For an id the server does not know no details load, so tapping chat starts nothing.
        val missing = open("9999").get()
        missing.binding.flChat.performClick()
        idleUntil { true }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
