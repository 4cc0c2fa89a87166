/*
 * Shows a role's intimacy level as a timeline. The route extras supply scriptId and roleContact.
 * renderTimeline combines the role's intimacy points with the view model's levelUiList to fill the
 * adapter with past, current and upcoming levels. A sticky header appears once the page scrolls
 * past half of 80dp. Buying a double card reloads its times for scriptId, copies them into
 * roleContact and renders again.
 */
package com.melnobex.qifo.view

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.R
import com.melnobex.qifo.databinding.ActivityIntimacyBinding
import com.melnobex.qifo.model.IntimacyStageBean
import com.melnobex.qifo.model.TimelineItem
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.manager.LevelManager
import com.melnobex.qifo.view.adapter.IntimacyTimelineAdapter
import com.melnobex.qifo.viewmodel.IntimacyViewModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import eventkeys.LiveEventKeys
import dialog.DoubleCardDialog
import dialog.PurchaseCallback

/**
 * Callers must navigate to this exact path for the injector to fill scriptId and roleContact.
 */
@Route(path = "/app/IntimacyActivity")
class IntimacyActivity : BaseAppBVMActivity<ActivityIntimacyBinding,IntimacyViewModel>(
    ActivityIntimacyBinding::inflate
) {
    @JvmField
    var scriptId: String? = null

    @JvmField
    var roleContact: IntimacyStageBean? = null

    /**
     * Starts false and is only changed through setStatusBarDarkFont.
     */
    private var statusBarDarkFont = false

    private val scrollThresholdDp = 80f

    /**
     * Assigned in initView before renderTimeline first runs; any earlier render would throw.
     */
    private lateinit var timelineAdapter: IntimacyTimelineAdapter

    override fun createViewModel(): IntimacyViewModel = IntimacyViewModel()

    /** 7个自定义标签样式 key 为颜色对应 drawable */

    private val tagBgResMap = mapOf(
        "#3DD1FF" to R.drawable.bg_intimacy_tag_cyan,
        "#A6B0FF" to R.drawable.bg_intimacy_tag_familiar,
        "#6FA9FF" to R.drawable.bg_intimacy_tag_close,
        "#DFAFFF" to R.drawable.bg_intimacy_tag_purple,
        "#FFDA7C" to R.drawable.bg_intimacy_tag_yellow,
        "#FF9DD0" to R.drawable.bg_intimacy_tag_intimate,
        "#FF6C6C" to R.drawable.bg_intimacy_tag_bond
    )

    override fun initView(savedInstanceState: Bundle?) {
        // For example, 80dp is 240px at 3x density, so the header shows from a scroll of 120px.
        val threshold = SizeUtils.dp2px(scrollThresholdDp) / 2
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.stickyHeader.visibility =
                if (scrollY >= threshold) View.VISIBLE else View.GONE
        })

        // The title bar's right button opens whatever route the bean from onRuleClick describes.
        binding.titleBar.setRightClick { viewModel?.onRuleClick { bean -> ARouterUtils.openRoute(this, bean) } }

        timelineAdapter = IntimacyTimelineAdapter(
            onRuleClick = {
                viewModel?.onRuleClick { bean ->
                    DoubleCardDialog(this)
                        .setDoubleCard(bean?.double_card)
                        .setOnPurchase(object : PurchaseCallback {
                            // After a purchase, the local double-card times are refreshed and
                            // double_card_refresh is posted so other listeners can update.
                            override fun onSuccess() {
                                ToastUtils.showShort("恭喜购买成功")
                                requestDoubleCard()
                                LiveEventBus.get<Any>(LiveEventKeys.double_card_refresh).post(true)
                            }
                        }).show()
                }
            },
            onViewAllGiftsClick = {
                LiveEventBus.get<Any>(LiveEventKeys.gift_wall_open).post(true)
                finish()
            },
            tagBgResMap = tagBgResMap
        )
        binding.timelineRecycler.apply {
            layoutManager = LinearLayoutManager(this@IntimacyActivity)
            adapter = timelineAdapter
        }

        renderTimeline()
    }

    override fun loadData() {
        viewModel?.loadIntimacy()
    }

    override fun onDataLoaded() {
    }

    /** 双倍卡 */

    private fun requestDoubleCard() {
        // A null result leaves roleContact and the timeline unchanged.
        viewModel?.loadDoubleCard(scriptId) { doubleCard ->
            doubleCard ?: return@loadDoubleCard
            // copy keeps every other field and replaces only the two time values.
            roleContact = roleContact?.copy(double_card_time = doubleCard.double_card_time,
                server_time = doubleCard.server_time)
            roleContact?.initBaseTime()
            renderTimeline()
        }
    }

    /**  渲染时间线 */

    private fun renderTimeline() {
        // Returns without touching the adapter if either the role or the level list is missing.
        val role = roleContact ?: return
        val levelUiList = viewModel?.levelUiList ?: return

        role.initBaseTime()
        val intimacy = role.intimacy
        val currentLevel = LevelManager.INSTANCE.getLevelForPoints(intimacy)
        // The stage name is discarded here. The index below is the stage index minus one, clamped
        // to 0..6, so stage index 3 gives 2 and 0 gives 0.
        LevelManager.INSTANCE.getStageName(currentLevel)

        // currentIndex 从0开始
        val currentIndex = (LevelManager.INSTANCE.getStageIndex(currentLevel) - 1).coerceIn(0, 6)

        // 当前等级UI
        val currentLevelUi = levelUiList.getOrNull(currentIndex) ?: levelUiList[0]

        // The progress bar and sticky header get the same points and level list.
        binding.intimacyProgress.setIntimacy(intimacy, levelUiList)
        binding.stickyHeader.setIntimacy(intimacy, levelUiList)

        // A resource id of 0 means no mipmap has that name, and the current background is left
        // unchanged.
        val bgResId = resources.getIdentifier(currentLevelUi.bgResName, "mipmap", packageName)
        if (bgResId != 0) {
            binding.backgroundView.setBackgroundResource(bgResId)
        }

        //计算进度
        val pointsToNext = LevelManager.INSTANCE.getPointsToNextLevel(intimacy)
        // No points left to the next level counts as 100. Otherwise, with 300 points and 200 to
        // go, the total is 500 and the result is 60.
        val progressPercent = if (pointsToNext == 0) 100 else {
            val total = intimacy + pointsToNext
            if (total > 0) (intimacy.toFloat() / total * 100).toInt().coerceIn(0, 100) else 0
        }

        //初始化 时间线数据源
        val items = mutableListOf<TimelineItem>()

        //  已解锁等级
        for (i in 0 until currentIndex) {
            // One Past entry is added for each level before the current index.
            items.add(TimelineItem.Past(levelUiList[i]))
        }

        // 当前等级
        items.add(TimelineItem.Current(currentLevelUi, role, progressPercent, pointsToNext, intimacy))

        // 即将解锁预显示2个
        val futureItems = levelUiList.drop(currentIndex + 1)
        // At most two upcoming levels are shown.
        for (i in 0 until minOf(futureItems.size, 2)) {
            items.add(TimelineItem.Future(futureItems[i]))
        }

        // More is added whenever any future level exists, even if both are already listed; one
        // remaining level gives one Future item plus More.
        if (futureItems.isNotEmpty()) {
            items.add(TimelineItem.More)
        }

        // Replaces the adapter's whole list on every render.
        timelineAdapter.setItems(items)
    }

    /**
     * The base class reads this to choose the status bar text colour.
     */
    override fun isStatusBarDarkFont(): Boolean = statusBarDarkFont

    override fun setStatusBarDarkFont(dark: Boolean) {
        this.statusBarDarkFont = dark
    }
}
