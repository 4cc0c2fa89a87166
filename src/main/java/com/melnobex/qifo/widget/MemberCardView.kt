/*
 * Renders a membership card in one of five states using two overlapping layers: a normal card
 * whose background, texts, colors and button style change per state, and a separate forever card.
 * Callers pass server fields to bind, which maps them to a MemberState and hands off to setState.
 * setState picks the visible layer and restyles the views through the show and style helpers. The
 * currentIsForever flag that setState writes is read when a click fires, so the callback from
 * setOnButtonClick reports the state shown at click time. In debug builds, a test label cycles
 * through every state.
 */
package com.melnobex.qifo.widget

import debug.DebugConfig

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.asjk.resource.R.mipmap
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.melnobex.qifo.R

/**
 * 会员卡片 View — 封装 5 种会员状态的完整展示逻辑。
 *
 * 支持状态：
 * - [MemberState.NONE]     未开通（兜底）
 * - [MemberState.TRIAL]    体验会员（可续费）
 * - [MemberState.VIP]      正式会员（可续费）
 * - [MemberState.EXPIRED]  已过期（显示"重新开通"）
 * - [MemberState.FOREVER]  永久会员（只显示永久卡，隐藏普通卡）
 *
 * 使用方式：
 * 1. 调用 [bind] 传入会员数据驱动展示；
 * 2. 调用 [setOnButtonClick] 接收按钮（含普通卡片）点击事件，回调参数区分是否为永久会员。
 */
class MemberCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * These ARGB hex values exceed the Int range, so they are Long literals; toInt keeps the same
     * 32 bits for setTextColor and GradientDrawable.
     */
    companion object {
        private const val COLOR_TEXT_WHITE = 0xFFFFFFFF.toInt()
        private const val COLOR_TEXT_DARK  = 0xFF430C12.toInt()

        private const val COLOR_BTN_START = 0xFFE8583A.toInt()
        private const val COLOR_BTN_END   = 0xFFFFA537.toInt()

        private const val COLOR_VIP_BTN_START  = 0xFFFFE5B1.toInt()
        private const val COLOR_VIP_BTN_END    = 0xFFFFF8DC.toInt()
        private const val COLOR_VIP_BTN_TEXT   = 0xFF471111.toInt()
    }

    // 布局需先加载，子 View 才能被找到
    init {
        LayoutInflater.from(context).inflate(R.layout.view_member_card, this, true)
    }

    // ─── 子 View 引用（普通卡片层） ────────────────────────
    private val groupNormal: Group      = findViewById(R.id.group_normal)
    /**
     * These initializers run after the first init block, in declaration order, so the inflated
     * children already exist. Placed above that block, findViewById would return null and the
     * non-null types would fail.
     */
    private val groupForever: Group     = findViewById(R.id.group_forever)

    private val ivNormalBg: ImageView       = findViewById(R.id.iv_normal_bg)
    private val shapeVipBg: ShapeView       = findViewById(R.id.shape_vip_bg)
    private val ivNormalIcon: ImageView     = findViewById(R.id.iv_normal_icon)
    private val tvTitle: TextView           = findViewById(R.id.tv_member_tip_title)
    private val tvDesc: TextView            = findViewById(R.id.tv_member_tip)
    private val btnNormal: ShapeTextView    = findViewById(R.id.tv_normal_button)

    // ─── 子 View 引用（永久卡片层） ────────────────────────
    private val shapeForeverBg: ShapeView           = findViewById(R.id.shape_forever_bg)
    private val ivForeverIcon: ImageView            = findViewById(R.id.iv_forever_icon)
    private val tvForeverTitle: TextView            = findViewById(R.id.tv_forever_title)
    private val tvForeverDesc: TextView             = findViewById(R.id.tv_forever_desc)
    private val btnForever: ShapeTextView           = findViewById(R.id.tv_forever_button)

    private val tvTestState: TextView = findViewById(R.id.tv_test_state)

    // ─── 当前状态缓存 ──────────────────────────────────────
    private var currentIsForever = false

    // ───────────────────────────────────────────────────────
    // 初始化
    // ───────────────────────────────────────────────────────

    init {
        // 设置默认样式（未开通）
        setState(MemberState.NONE)

        // Each tap on the test label advances through MemberState.entries in declaration order and
        // wraps. Starting from index 0 (NONE), taps show EXPIRED, TRIAL, VIP, FOREVER, then NONE
        // again. Only TRIAL and VIP get a fixed test date for their description.
        if (DebugConfig.DEBUG) {
            val states = MemberState.entries.toTypedArray()
            tvTestState.setOnClickListener {
                testStateIndex = (testStateIndex + 1) % states.size
                val next = states[testStateIndex]
                tvTestState.text = stateLabel(next)
                // 到期日期：体验/正式状态展示测试日期，其他状态不展示
                val expireTime = when (next) {
                    MemberState.TRIAL, MemberState.VIP -> "2026-12-31"
                    else                      -> null
                }
                setState(next, expireTime)
            }
        } else {
            tvTestState.visibility = GONE
        }
    }

    // ───────────────────────────────────────────────────────
    // 调试用：状态标签
    // ───────────────────────────────────────────────────────

    private fun stateLabel(state: MemberState) = when (state) {
        MemberState.NONE     -> "未开通"
        MemberState.TRIAL -> "体验"
        MemberState.VIP -> "正式"
        MemberState.EXPIRED  -> "已过期"
        MemberState.FOREVER  -> "永久"
    }

    // ───────────────────────────────────────────────────────
    // 状态驱动
    // ───────────────────────────────────────────────────────

    /**
     * 切换到指定会员状态。
     *
     * @param state   会员状态枚举
     * @param expireTime 到期时间（体验/正式会员时展示）
     */
    private fun setState(state: MemberState, expireTime: String? = null) {
        // orEmpty turns a null date into an empty string, because a string template would
        // otherwise print the word null.
        val timeText = expireTime.orEmpty()
        // This is reassigned for every state, so switching from FOREVER to any other state resets
        // it to false.
        currentIsForever = state == MemberState.FOREVER

        when (state) {
            // NONE, TRIAL and EXPIRED share the image background, dark texts and orange gradient
            // button; they differ only in their strings.
            MemberState.NONE -> {
                showNormalBg(isVip = false)
                showNormal()
                ivNormalBg.setImageResource(mipmap.mine_pic_member_background)
                tvTitle.text     = "专属会员，权益全开"
                tvDesc.text      = "您暂时还未开通会员～"
                btnNormal.text   = "立即开通"
                setNormalTextStyle()
                setNormalButtonStyle()
            }

            MemberState.TRIAL -> {
                showNormalBg(isVip = false)
                showNormal()
                ivNormalBg.setImageResource(mipmap.mine_pic_member_background)
                tvTitle.text     = "体验升级，特权不设限"
                // A null expireTime leaves the date empty.
                tvDesc.text      = "体验会员到期：$timeText"
                btnNormal.text   = "立即续费"
                setNormalTextStyle()
                setNormalButtonStyle()
            }

            // VIP hides the image and shows the ShapeView block, so it does not set the image; it
            // uses white texts and the light gradient button.
            MemberState.VIP -> {
                showNormalBg(isVip = true)
                showNormal()
                tvTitle.text     = "专属会员，权益全开"
                tvDesc.text      = "正式会员到期：$timeText"
                setVipTextStyle()
                btnNormal.text   = "立即续费"
                setVipButtonStyle()
            }

            MemberState.EXPIRED -> {
                showNormalBg(isVip = false)
                showNormal()
                ivNormalBg.setImageResource(mipmap.mine_pic_member_background)
                tvTitle.text     = "专属会员，权益全开"
                tvDesc.text      = "您的会员已过期～"
                btnNormal.text   = "重新开通"
                setNormalTextStyle()
                setNormalButtonStyle()
            }

            MemberState.FOREVER -> {
                // Calling showNormal and then showForever leaves the normal group INVISIBLE and
                // the forever group VISIBLE, because the second call overwrites both values. While
                // hidden, the normal card keeps whatever texts and styles the previous state set.
                showNormal()
                showForever()
                tvForeverTitle.text = "永久会员，钻石畅充"
                tvForeverDesc.text  = "100年会员，尽享全部特权～"
                btnForever.text     = "钻石充值"
            }
        }
    }

    // ───────────────────────────────────────────────────────
    // 内部 UI 工具方法
    // ───────────────────────────────────────────────────────

    /** 切换普通卡片背景：体验/未开通用图片，VIP 用 ShapeView 色块 */
    private fun showNormalBg(isVip: Boolean) {
        if (isVip) {
            ivNormalBg.visibility   = GONE
            shapeVipBg.visibility   = VISIBLE
        } else {
            ivNormalBg.visibility   = VISIBLE
            shapeVipBg.visibility   = GONE
        }
    }

    private fun showNormal() {
        groupNormal.visibility  = VISIBLE
        // INVISIBLE rather than GONE keeps the hidden group's views in layout, so views
        // constrained to them keep their positions when the layers switch.
        groupForever.visibility = INVISIBLE
    }

    private fun showForever() {
        groupNormal.visibility  = INVISIBLE
        groupForever.visibility = VISIBLE
    }

    // ── 普通卡片：文字 + 按钮样式 ────────────────────────

    private fun setNormalTextStyle() {
        tvTitle.setTextColor(COLOR_TEXT_DARK)
        tvDesc.setTextColor(COLOR_TEXT_DARK)
    }

    private fun setVipTextStyle() {
        tvTitle.setTextColor(COLOR_TEXT_WHITE)
        tvDesc.setTextColor(COLOR_TEXT_WHITE)
    }

    private fun setNormalButtonStyle() {
        // A new GradientDrawable is built on each call. The corner radius of 15 is in dp and is
        // converted to pixels; for example, density 3.0 gives 45 px.
        val density = context.resources.displayMetrics.density

        // ── 背景：从左到右渐变 ──
        val bg = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(COLOR_BTN_START, COLOR_BTN_END)
            cornerRadius = 15 * density
        }
        btnNormal.background = bg

        // ── 文字颜色 ──
        btnNormal.setTextColor(COLOR_TEXT_WHITE)

        //  图标
        val drawable = context.resources.getDrawable(mipmap.mine_ico_next, null)
        // The arrow goes in the end slot: right of the text in left-to-right layouts, left of it
        // in right-to-left ones, sized by the drawable's intrinsic bounds.
        btnNormal.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,drawable,null)
    }

    /**
     * Mirrors setNormalButtonStyle with the light gradient, the dark red text color and the second
     * arrow icon. Both methods overwrite the background, text color and end drawable, so whichever
     * ran last wins.
     */
    private fun setVipButtonStyle() {
        val density = context.resources.displayMetrics.density

        // ── 背景：从左到右渐变（浅色） ──
        val bg = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            colors = intArrayOf(COLOR_VIP_BTN_START, COLOR_VIP_BTN_END)
            cornerRadius = 15 * density
        }
        btnNormal.background = bg

        // ── 文字颜色 ──
        btnNormal.setTextColor(COLOR_VIP_BTN_TEXT)

        //  图标
        val drawable = context.resources.getDrawable(mipmap.mine_ico_next02, null)
        btnNormal.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,drawable,null)
    }

    // ───────────────────────────────────────────────────────
    // 对外发布
    // ───────────────────────────────────────────────────────

    /**
     * 将会员等级数据应用到 View。
     *
     * @param memberShowStatus  会员展示状态（0=未开通 1=已过期 2=会员 3=永久，其他按未开通处理，null 时清空）
     * @param vipType           会员类型（1=体验，其他按正式处理）
     * @param expireTime        到期时间
     */
    fun bind(
        memberShowStatus: Int?,
        vipType: Int?,
        expireTime: String? = null
    ) {
        if (memberShowStatus == null) {
            clearData()
            return
        }

        // For example, (2, 1) gives TRIAL; (2, 2) or (2, null) gives VIP; 1 with any vipType gives
        // EXPIRED; and an unknown status such as 5 falls back to NONE. vipType is read only when
        // the status is 2.
        val state = when (memberShowStatus) {
            3    -> MemberState.FOREVER
            2    -> when (vipType) {
                1    -> MemberState.TRIAL              // vip_type=1 体验
                2    -> MemberState.VIP                // vip_type=2 正式
                else -> MemberState.VIP                // 其他 vip_type 按正式处理
            }
            1    -> MemberState.EXPIRED
            else -> MemberState.NONE
        }
        setState(state, expireTime)
        // Resets the debug cycle so the next tap on the test label starts again from index 1
        // (EXPIRED), and replaces the label text that earlier taps set.
        if (DebugConfig.DEBUG) {
            testStateIndex = 0
            tvTestState.text = "测试"
        }
    }

    // 内部状态下标，用于测试
    private var testStateIndex = 0

    /**
     * 清空卡片数据，恢复到默认未开通状态。
     */
    fun clearData() {
        // Unlike bind, this leaves the debug label and index untouched.
        setState(MemberState.NONE)
    }

    /**
     * 设置按钮点击回调，直接在 View 内部绑定普通卡片和永久卡片的按钮。
     *
     * @param listener 回调，参数为 1（当前为永久会员）或 0（其他状态）
     */
    fun setOnButtonClick(listener: (isForever: Int) -> Unit) {
        // currentIsForever is read when the click fires, not when the listener is set, so a later
        // bind changes the reported value. Calling this again replaces all three listeners.
        val click = {
            listener.invoke(if (currentIsForever) 1 else 0)
        }
        // Taps on the card outside the two buttons also trigger the callback.
        setOnClickListener { click() }
        btnNormal.setOnClickListener { click() }
        btnForever.setOnClickListener { click() }
    }
}
