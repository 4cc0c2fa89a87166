/*
 * Counts down to an end point fixed on the elapsed-realtime clock. initTime converts the
 * fetch-time wall clock and the remaining seconds into endElapsed, so later wall-clock changes do
 * not move it. start posts tick on a main-looper handler, and each tick renders and reschedules
 * itself until zero. At zero it clears running and calls the callback once. Detaching removes the
 * pending tick but keeps running set, so reattaching resumes. bindPackage runs stop, initTime,
 * setCallback and start in order for a recycled row.
 */
package com.melnobex.qifo.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 倒计时文本 "HH:MM:SS"：剩余时间 = serverSecond 秒 - (现在 - phoneTime)；每秒刷新，到 0 时回调一次。
 */
class CountDownTimeView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    interface CountDownCallback {
        fun countDownFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: CountDownCallback? = null
    /**
     * Until initTime runs, 0 makes remainMillis 0, so hasCountDown is false and start does
     * nothing.
     */
    private var endElapsed = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val left = remainMillis()
            render(left)
            if (left <= 0L) {
                running = false
                callback?.countDownFinish()
            } else {
                // The delay waits only until the next whole second. For example, 2300 ms left
                // waits 300 ms, then each later wait is 1000 ms.
                handler.postDelayed(this, (left % 1000L).takeIf { it > 0 } ?: 1000L)
            }
        }
    }

    init {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        setTimeBackgroundType(0)
    }

    /** 0：会员入口配色；1：钻石入口配色 */
    fun setTimeBackgroundType(type: Int) {
        val bg = if (type == 1) Color.parseColor("#FF6C6C") else Color.parseColor("#FFDA7C")
        background = GradientDrawable().apply {
            cornerRadius = 100f * resources.displayMetrics.density
            setColor(bg)
        }
        setTextColor(if (type == 1) Color.WHITE else Color.BLACK)
        val p = (6 * resources.displayMetrics.density).toInt()
        setPadding(p, p / 3, p, p / 3)
    }

    /** phoneTime：拿到数据时的本机时间(ms)；serverSecond：当时剩余的秒数 */
    fun initTime(phoneTime: Long, serverSecond: Int) {
        // A device clock set back cannot add time. For example, a fetch 10 s ago with 60 s left
        // gives 50000 ms.
        val passed = (System.currentTimeMillis() - phoneTime).coerceAtLeast(0L)
        val left = serverSecond * 1000L - passed
        endElapsed = SystemClock.elapsedRealtime() + left.coerceAtLeast(0L)
        render(remainMillis())
    }

    fun start() {
        // Removing the tick first keeps repeated start calls from running two ticks at once.
        handler.removeCallbacks(tick)
        if (!hasCountDown()) return
        running = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun hasCountDown(): Boolean = remainMillis() > 0L

    fun setCallback(callback: CountDownCallback) {
        this.callback = callback
    }

    /** A package row's countdown: shown while [overTime] seconds (from [phoneTime]) remain, else hidden. */
    fun bindPackage(phoneTime: Long, overTime: Long?, onFinish: (() -> Unit)?) {
        stop()
        visibility = GONE
        // A null or non-positive overTime leaves the view hidden and stopped. Larger values are
        // truncated to Int by toInt.
        if ((overTime ?: 0L) <= 0L) return
        initTime(phoneTime, overTime!!.toInt())
        // If the time already ran out since phoneTime, the view stays hidden and start returns
        // early, so the callback is never called.
        if (hasCountDown()) visibility = VISIBLE
        setCallback(object : CountDownCallback {
            override fun countDownFinish() {
                onFinish?.invoke()
            }
        })
        start()
    }

    private fun remainMillis(): Long = (endElapsed - SystemClock.elapsedRealtime()).coerceAtLeast(0L)

    private fun render(left: Long) {
        // The count rounds up: 1500 ms shows "00:00:02". Hours are not capped at 24, so 90000 s
        // shows "25:00:00".
        val total = (left + 999L) / 1000L
        text = String.format("%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The countdown resumes only if it was running when detached.
        if (running) start()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
