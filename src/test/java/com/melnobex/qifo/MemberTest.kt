/*
 * Checks MemberCardView and MemberEntryView in bare activities and the member entry on
 * MainActivity, after the SDKs are initialised through PrivacyManager. The card test binds a
 * status, a type and an expiry date, reads the three texts shown, and records the values reported
 * through setOnButtonClick. The entry tests cover the countdown label, the member-centre intent
 * and the close key's call to the server. They also check how startCountDown ends, or closes the
 * entry at once.
 */
package com.melnobex.qifo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.MemberCenterActivity
import com.melnobex.qifo.widget.MemberCardView
import com.melnobex.qifo.widget.MemberEntryView
import helper.PrivacyManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The member card and the main screen's member entry. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {
    @Before fun agree() = PrivacyManager.initSdks()

    /** Status and type to state; the card and both buttons report 1 only for a forever member. */
    @Test fun cardStates() {
        // A bare activity hosts the card, so it is checked apart from the app's screens.
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = MemberCardView(act)
        // Binding before attach must still show the bound texts once the card is attached and the
        // looper has run.
        card.bind(2, 1, "2026-12-31") // bound before it is attached
        act.setContentView(card)
        // Runs a second of main-looper time so posted updates are applied before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("体验升级，特权不设限", "体验会员到期：2026-12-31", "立即续费"), shownTexts(card))
        val got = mutableListOf<Int>()
        // Records each value the card reports on a tap, in order.
        card.setOnButtonClick { got += it }
        // Binds a status and type with the same date and returns the texts shown.
        fun shown(status: Int?, type: Int?): List<String> {
            card.bind(status, type, "2026-12-31")
            return shownTexts(card)
        }
        // Statuses 0, 7 and null all show the not-opened state. Status 1 with type 1 is expired,
        // status 2 with type 1 is trial, status 2 with type 5 is a regular member, and status 3 is
        // forever.
        assertEquals(listOf("专属会员，权益全开", "您暂时还未开通会员～", "立即开通"), shown(0, 2))
        assertEquals(listOf("专属会员，权益全开", "您暂时还未开通会员～", "立即开通"), shown(7, null))
        assertEquals(listOf("专属会员，权益全开", "您的会员已过期～", "重新开通"), shown(1, 1))
        assertEquals(listOf("体验升级，特权不设限", "体验会员到期：2026-12-31", "立即续费"), shown(2, 1))
        assertEquals(listOf("专属会员，权益全开", "正式会员到期：2026-12-31", "立即续费"), shown(2, 5))
        // The regular state uses the VIP background and white title text.
        assertTrue(card.findViewById<View>(R.id.shape_vip_bg).isVisible && !card.findViewById<View>(R.id.iv_normal_bg).isVisible)
        assertEquals(0xFFFFFFFF.toInt(), card.findViewById<TextView>(R.id.tv_member_tip_title).currentTextColor)
        card.findViewById<View>(R.id.tv_normal_button).performClick()
        assertEquals(listOf("永久会员，钻石畅充", "100年会员，尽享全部特权～", "钻石充值"), shown(3, 1))
        card.performClick()
        card.findViewById<View>(R.id.tv_forever_button).performClick()
        assertEquals(listOf("专属会员，权益全开", "您暂时还未开通会员～", "立即开通"), shown(null, 1))
        card.findViewById<View>(R.id.tv_normal_button).performClick()
        // The four taps give 0, 1, 1, 0. Only the two made in the forever state (status 3) report
        // 1: the card itself and its forever button.
        assertEquals(listOf(0, 1, 1, 0), got)
    }

    /** A new user's main screen shows the member entry; a tap opens the member centre; the close key tells the server. */
    @Test fun entryOnMainScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val entry = main.binding.memberEntryView
        idleUntil(what = "member entry") { entry.isVisible }
        assertTrue(entry.findViewById<View>(R.id.pag_member_center).isVisible)
        assertFalse(entry.findViewById<View>(R.id.pag_coin_center).isVisible)
        // The countdown starts at 00:30:00 and may already read 00:29:xx by the time of the check.
        assertTrue(entry.findViewById<TextView>(R.id.count_down_time_view).text.matches(Regex("00:(30:00|29:\\d\\d)")))
        entry.findViewById<View>(R.id.pag_member_center).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MemberCenterActivity::class.java.name, next.component!!.className)
        // The entry opens the member centre on tab 0.
        assertEquals(0, next.getIntExtra("showIndex", -1))
        entry.findViewById<View>(R.id.iv_entry_close).performClick()
        assertFalse(entry.isVisible)
        // Closing hides the entry at once; the server's entry package then comes back with no
        // data.
        idleUntil(what = "entry closed on the server") { runBlocking { NetApi.getEntryPackage() }.data == null }
    }

    /** The countdown's end closes the entry and reports true; no time left closes it at once, unreported. */
    @Test fun countdownEndCloses() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val entry = MemberEntryView(act)
        act.setContentView(entry)
        val got = mutableListOf<Boolean>()
        entry.setOnCountDownFinishListener { got += it }
        // With 1 as the first argument the coin view is shown. Started now with 3, the entry is
        // still shown after two seconds and gone after four, having reported true once.
        entry.startCountDown(1, System.currentTimeMillis(), 3)
        assertTrue(entry.isVisible && entry.findViewById<View>(R.id.pag_coin_center).isVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(entry.isVisible && got.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(entry.isVisible)
        assertEquals(listOf(true), got)
        // A start five seconds back with 3 has already run out, so the entry closes at once and
        // nothing more is added to got.
        entry.startCountDown(0, System.currentTimeMillis() - 5000, 3)
        assertFalse(entry.isVisible)
        assertEquals(listOf(true), got)
    }
}
