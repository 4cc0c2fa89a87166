/*
 * Checks the intimacy screen and the LevelManager rules behind it under Robolectric, after the
 * SDKs are initialised through PrivacyManager. One test opens the screen through ARouterUtils with
 * intimacy 300. It reads the timeline rows, progress, background and sticky header, then taps the
 * two row actions. The others fetch the rules through HomeViewModel, reload them from Hawk, and
 * check that level keys are ordered by number. LevelManager's thresholds, stage map and top level
 * are static fields shared across tests, so each test sets or loads the rules it relies on.
 */
package com.melnobex.qifo

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.model.IntimacyStageBean
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.manager.LevelManager
import com.melnobex.qifo.view.IntimacyActivity
import com.melnobex.qifo.viewmodel.HomeViewModel
import com.orhanobut.hawk.Hawk
import eventkeys.LiveEventKeys
import helper.PrivacyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The intimacy page opened from the chat, and the level rules behind it. */
@RunWith(RobolectricTestRunner::class)
class IntimacyTest {
    /**
     * LevelManager's single instance; its rule tables are read and cleared through the class
     * itself.
     */
    private val lm = LevelManager.INSTANCE

    @Before fun agree() = PrivacyManager.initSdks()

    /** Intimacy 300 on the default rules: level 5, stage 熟悉, 150 to go, 300 / 450 = 66%. */
    @Test fun pageAt300() {
        // Robolectric records the intent this route starts, and the activity is then built from
        // that intent.
        ARouterUtils.jumpToIntimacyStage("1", IntimacyStageBean(300))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(IntimacyActivity::class.java, intent).setup().visible().get()
        val b = page.binding
        // Rows are read in layout order, so the expected lists follow the screen from top to
        // bottom.
        val rows = (0 until b.timelineRecycler.childCount).map { b.timelineRecycler.getChildAt(it) }
        assertEquals(listOf(
            listOf("初识", "已解锁"),
            listOf("熟悉", "双倍卡", "当前亲密度 300，距下一级还差 150"),
            listOf("靠近", "亲密度达到 450 解锁"),
            listOf("默契", "亲密度达到 2300 解锁"),
            listOf("更多", "查看全部礼物", "送礼物可以更快提升亲密度")), rows.map { shownTexts(it) })
        // The bar value truncates 300·100/450 = 66.67 down to 66.
        assertEquals(66, rows[1].findViewById<ProgressBar>(R.id.progress).progress)
        // The four stage rows each carry a tag background; the gift row is not checked.
        assertTrue((0..3).all { rows[it].findViewById<View>(R.id.tv_tag).background != null })
        // At intimacy 300 the page background must have the same colour as bg_intimacy_level_2.
        val bg = page.getDrawable(R.mipmap.bg_intimacy_level_2) as GradientDrawable
        assertEquals(bg.color, (b.backgroundView.background as GradientDrawable).color)

        // A 60 px scroll shows the sticky header, and scrolling back to the top hides it.
        b.scrollView.scrollTo(0, 60)
        assertEquals(View.VISIBLE, b.stickyHeader.visibility)
        b.scrollView.scrollTo(0, 0)
        assertEquals(View.GONE, b.stickyHeader.visibility)

        var refreshed = false
        // Listens for the double-card refresh event; an unpaid purchase must neither post it nor
        // mark the row active.
        LiveEventBus.get<Boolean>(LiveEventKeys.double_card_refresh).observeForever { refreshed = true }
        rows[1].findViewById<View>(R.id.tv_action).performClick()
        idleUntil(what = "double card dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil(what = "unpaid toast") { ShadowToast.getLatestToast()?.view?.let { shownTexts(it) } == listOf("支付未完成") }
        assertTrue(!refreshed && "双倍卡生效中" !in shownTexts(rows[1]).joinToString())

        var giftWall: Boolean? = null
        LiveEventBus.get<Boolean>(LiveEventKeys.gift_wall_open).observeForever { giftWall = it }
        // The gift row's action posts true on the gift-wall event and finishes the page.
        rows[4].findViewById<View>(R.id.tv_action).performClick()
        idleUntil(what = "gift wall event") { giftWall == true }
        assertTrue(page.isFinishing)
    }

    /** The server's rules through the home list's request, kept in Hawk and loaded again. */
    @Test fun levelRulesFromServer() {
        // Fetches the rules from StubServer; a top level of 10 shows that they have been saved.
        HomeViewModel().getIntimacyConfig()
        idleUntil(what = "config saved") { LevelManager.maxLevel == 10 }
        // With the server's rules, 300 points is level 5 with 150 points to the next threshold,
        // and level 5 falls in stage 3.
        assertEquals(5, lm.getLevelForPoints(300))
        assertEquals(150, lm.getPointsToNextLevel(300))
        assertEquals(3, lm.getStageIndex(5))
        assertEquals(10, lm.getLevelForPoints(3700)) // the highest value is the top level's floor
        // Past the top level there is nothing left to reach, so the remaining count is 0.
        assertEquals(0, lm.getPointsToNextLevel(1_000_000))
        // Clearing the in-memory tables before loadFromHawk shows that the values come back from
        // Hawk and are not left over from the fetch.
        LevelManager.levelThresholds = IntArray(0)
        LevelManager.stageMap = emptyMap()
        lm.loadFromHawk()
        assertEquals(10, LevelManager.maxLevel)
        assertEquals("羁绊", lm.getStageName(10))
    }

    /** Keys count by number: "lv10" follows "lv2"; stages are renumbered 1..n. */
    @Test fun keysOrderedByNumber() {
        // The keys are given out of numeric order; a plain string sort would put lv10 before lv2.
        lm.saveConfig(linkedMapOf("lv1" to 10, "lv10" to 90, "lv2" to 30),
            linkedMapOf("lv1" to "A", "lv10" to "C", "lv2" to "B"))
        // Thresholds are stored in Hawk in key-number order.
        assertEquals(listOf(10, 30, 90), Hawk.get<List<Int>>("hawk_key_level_points"))
        assertEquals(listOf(1 to "A", 2 to "B", 3 to "C"), LevelManager.stageMap.toList())
        assertEquals(3, lm.getStageIndex(3))
    }
}
