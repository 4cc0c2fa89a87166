/*
 * Shows a timed entry to the member center as either a coin or a member PAG animation.
 * startCountDown and the debug switchTestEntry both go through applyEntry. applyEntry records
 * jumpIndex, shows one animation view, loads its PAG file, configures the countdown, and then
 * either starts it or closes at once. Tapping either animation opens the member center with the
 * stored jumpIndex. When the countdown ends, or the close button is tapped, the view hides and
 * calls finishCallback with true or false respectively.
 */
package com.melnobex.qifo.widget

import click.clickNoRepeat

import debug.DebugConfig

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.melnobex.qifo.R
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.manager.PagManager

import org.libpag.PAGImageView

/**
 * 会员中心入口动效视图。
 *
 * - `jumpIndex == 1`：展示金币入口动效。
 * - 其他值：展示会员入口动效。
 * - 倒计时结束或点击关闭时隐藏入口并回调。
 */
class MemberEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val pagView: PAGImageView
    private val pagCoinView: PAGImageView
    private val closeView: ImageView

    private val countDownView: CountDownTimeView3

    /**
     * This default of 1 applies to taps made before applyEntry has run.
     */
    private var jumpIndex = 1
    var finishCallback: ((fromCountDown: Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_member_entry, this, true)
        pagView = findViewById(R.id.pag_member_center)
        pagCoinView = findViewById(R.id.pag_coin_center)
        closeView = findViewById(R.id.iv_entry_close)
        countDownView = findViewById(R.id.count_down_time_view)

        pagView.clickNoRepeat {
            ARouterUtils.jumpToMemberCenter(jumpIndex)
        }
        pagCoinView.clickNoRepeat {
            ARouterUtils.jumpToMemberCenter(jumpIndex)
        }
        initListener()
    }

    /**
     * 设置 PAG 入口展示状态。
     */
    private fun applyEntry(jumpIndex: Int, phoneTime: Long, serverSecond: Int, autoCloseIfNoCountDown: Boolean = true) {
        this.jumpIndex = jumpIndex
        val isCoinEntry = jumpIndex == 1
        isVisible = true
        pagView.isVisible = !isCoinEntry
        pagCoinView.isVisible = isCoinEntry
        // This picks the view being hidden, so only the animation leaving the screen is paused.
        val entryView = if (isCoinEntry) pagView else pagCoinView
        entryView.pause()
        // jumpIndex 1 loads the coin file into pagCoinView; any other value, such as 0, loads the
        // member file into pagView.
        val source = if (isCoinEntry) Pair(pagCoinView, "member_center_coin_entry.pag")
        else Pair(pagView, "member_center_member_entry.pag")
        PagManager.setEntryPag(source.first, source.second)
        // 设置倒计时背景类型
        countDownView.setTimeBackgroundType(if (isCoinEntry) 1 else 0)
        countDownView.initTime(phoneTime, serverSecond)
        // 刷新入口后如果没有剩余倒计时，立即关闭
        if (autoCloseIfNoCountDown && !hasCountDown()) {
            close()
        } else {
            countDownView.start()
        }
    }

    private fun initListener() {
        // 倒计时结束回调
        countDownView.setCallback(object : CountDownTimeView3.CountDownCallback {
            override fun countDownFinish() {
                close()
                finishCallback?.invoke(true)
            }
        })
        // 关闭按钮点击
        closeView.setOnClickListener {
            close()
            finishCallback?.invoke(false)
        }
    }

    /** 关闭入口视图 */
    fun close() {
        // close only stops the countdown and hides the view; callers that need finishCallback
        // invoke it themselves, as both listeners above do.
        countDownView.stop()
        isVisible = false
    }

    /** 入口是否有剩余倒计时 */
    fun hasCountDown(): Boolean = countDownView.hasCountDown()

    /** 设置倒计时结束或点击关闭的回调，参数表示是否由倒计时结束触发。 */
    fun setOnCountDownFinishListener(block: (fromCountDown: Boolean) -> Unit) {
        finishCallback = block
    }

    /** 开始or更新入口倒计时 */
    fun startCountDown(jumpIndex: Int, phoneTime: Long, serverSecond: Int) {
        applyEntry(jumpIndex, phoneTime, serverSecond, true)
    }

    /** 【测试】切换两种入口，用于验证 pag 动效 */
    private var testShowCoin = true
    fun switchTestEntry() {
        if (!DebugConfig.DEBUG) return
        // The flag starts true, so the first call shows the member entry (jumpIndex 0) and the
        // next shows the coin entry. Each call passes the current time and ten seconds.
        testShowCoin = !testShowCoin
        applyEntry(
            jumpIndex = if (testShowCoin) 1 else 0,
            phoneTime = System.currentTimeMillis(),
            serverSecond = TEST_COUNT_DOWN_SECONDS,
            autoCloseIfNoCountDown = true
        )
    }

    companion object {
        private const val TEST_COUNT_DOWN_SECONDS = 10
    }
}
