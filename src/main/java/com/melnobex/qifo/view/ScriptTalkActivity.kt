/*
 * Runs the chat screen for one script role on top of BaseScriptTalkActivity, handing the base
 * class its views from ActivityScriptTalkBinding and wiring clicks, event-bus observers and
 * view-model observers. Gift and gift-wall events from LiveEventBus only set flags, and onResume
 * acts on them later. Coin purchases go from the pay_coin_pop_show event to a package choice, then
 * to getUnPayInfo2, and the unPayInfo result picks a dialog or the payment page. Intimacy values
 * from the view model and from gift results are pushed into viewIntimacyShow, and a PAG animation
 * plays when that view reports a skip.
 */
package com.melnobex.qifo.view

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.base.BaseApp
import com.blankj.utilcode.util.KeyboardUtils
import com.melnobex.qifo.R
import com.melnobex.qifo.databinding.ActivityScriptTalkBinding
import com.melnobex.qifo.exts.bindSendButton
import com.melnobex.qifo.exts.formatCoin
import com.melnobex.qifo.exts.observeUserInfo
import com.melnobex.qifo.model.GiftBean
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.manager.PagManager
import com.melnobex.qifo.utils.manager.PagPreloader
import com.melnobex.qifo.utils.manager.ScriptBgManager
import com.melnobex.qifo.view.adapter.TalkMsgAdapter
import com.melnobex.qifo.viewmodel.ScriptTalkViewModel
import com.melnobex.qifo.widget.dialog.PayCoinPopDialog
import com.melnobex.qifo.widget.dialog.ScriptRestartDialog
import com.melnobex.qifo.widget.dialog.TalkSettingDialog
import eventkeys.LiveEventKeys
import darkmode.DarkModeHelper
import dialogs.ConfirmDialog
import dialogs.MessageDialog
import dialogs.OnConfirmListener
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils
import org.libpag.PAGImageView
import click.clickNoRepeat

/**
 * ARouter opens this screen by this path, so the string must match what callers route to.
 */
@Route(path = "/app/ScriptTalkActivity")
class ScriptTalkActivity :
    BaseScriptTalkActivity<ActivityScriptTalkBinding, ScriptTalkViewModel>(
        ActivityScriptTalkBinding::inflate
    ) {

    //region ==================== 属性 ====================
    private var viewWidth = 0
    /**
     * Holds the parent size of pagUpdateSuccess, measured in setupIntimacyShow2 after layout. Both
     * stay 0 until then, so a skip before measurement would size the animation view to 0 by 0.
     */
    private var viewHeight = 0

    override fun isStatusBarDarkFont() = false

    override fun createViewModel() = ScriptTalkViewModel()

    /**
     * Built on first access without locking, so it must only be touched from one thread, such as
     * the main thread.
     */
    private val messageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TalkMsgAdapter(this, lifecycleScope)
    }

    /**
     * A single lazy instance is returned by getIntroDialogHost, so model-info updates,
     * updateMemberModel and the identity-setting button all act on the same dialog.
     */
    private val settingDialog by lazy { IntroDialogHost(TalkSettingDialog.Builder(this)) }

    override fun getIntroDialogHost(): IntroDialogHost =
        settingDialog

    private val itemMsgBottomLayout: Int = R.layout.item_msg_bottom

    override fun getTitleBinding() = TitleBinding(
        tvScriptRoleName = binding.tvScriptRoleName,
    )

    override fun getBottomBinding() = BottomBinding(
        etContent = binding.etContent,
        ivBracket = binding.ivBracket,
        null,
        ivSend = binding.ivSend,
        viewInputBottom = binding.viewInputBootom,
    )

    override fun getChatBinding() = ChatBinding(
        root = binding.root,
        rcv = binding.rcv,
        ivScriptBg = binding.ivScriptBg,
        refreshLayout = binding.refreshLayout,
        ivScriptBgTop = binding.ivScriptBgTop,
        ivScriptBgBottom = binding.ivScriptBgBottom,
    )

    /**
     * Names the PAG asset that the base class receives for its loading animation.
     */
    override fun getLoadingPagAssetName() = "loading_script.pag"

    override val talkAdapter get() = messageAdapter

    override fun getMoreFunctionBinding() = MoreFunctionBinding(
        ivAdd = binding.ivAdd,
        llMorePanel = binding.llMoreFunctionContent,
        tvMoreRefresh = binding.tvMoreRefresh,
        tvMoreGift = binding.tvMoreGift,
        tvMoreBg = binding.tvMoreBg,
    )

    override fun getRewriteBinding() = RewriteBinding(
        llRewrite = binding.llRewrite,
        ivSend = binding.ivRewriteSend,
        etMsg = binding.etRewrite,
        ivClose = binding.ivRewriteClose,
    )

    override fun getTipBinding() = TipBinding(
        ivTip = binding.ivTip,
        llBottom = binding.llBottom,

        llTipContent1 = binding.llContent1,
        llTipContent2 = binding.llContent2,
        llTipContent3 = binding.llContent3,

        llPagTipParent = binding.llPagTip,

        tvContent1 = binding.tvTipContent1,
        tvContent2 = binding.tvTipContent2,
        tvContent3 = binding.tvTipContent3,
        ivCopy1 = binding.ivTipCopy1,
        ivCopy2 = binding.ivTipCopy2,
        ivCopy3 = binding.ivTipCopy3,
        ivRewrite1 = binding.ivTipDetail1,
        ivRewrite2 = binding.ivTipDetail2,
        ivRewrite3 = binding.ivTipDetail3,

        tvPagTip1 = binding.pagTip1,
        tvPagTip2 = binding.pagTip2,
        tvPagTip3 = binding.pagTip3,
        mipmapQuestion = com.asjk.resource.R.mipmap.chat_ico_ai01,
        mipmapAnswer = com.asjk.resource.R.mipmap.chat_ico_ai02,
    )

    //endregion

    override fun onLoadFinished() {
        // Refreshes everything once loading ends, then warms the two gift animations so that later
        // playback of gift_all_1.pag does not wait on loading.
        viewModel?.refreshAll(true)
        //预载pag
        PagPreloader.preload(BaseApp.context,"gift_all_1.pag")
        PagPreloader.preload(BaseApp.context,"gift_progress_1.pag")
    }

    override fun observeHalfScreenMode() {
        super.observeHalfScreenMode()
        LiveEventBus.get(LiveEventKeys.dark_mode_refresh, Boolean::class.java)
            .observe(
                this,
                Observer {
                    // Applies dark mode whenever another screen posts a dark-mode change, in
                    // addition to the initial call in onAfterSetup.
                    setDarkMode(it)
                })
        //设置模型信息观察者
        observeUserInfo(this) {
            // A null or empty modelName shows the placeholder text and sets needMembership to
            // true. For example, "" gives the placeholder and true, while "X" gives "X" and false.
            getIntroDialogHost().dialog.updateModelInfo(
                modelName = it?.modelName?.takeIf { name -> name.isNotEmpty() } ?: "请选择模式",
                needMembership = it?.modelName.isNullOrEmpty()
            )
        }
    }

    override fun onSetupComplete() {
        // The coin label, payment and gift observers are registered here, after the base setup has
        // finished.
        observePayEvents()
        observeGiftEvents()
        observeUserCoin()
    }

    override fun onAfterSetup() {
        super.onAfterSetup()
        getIntroDialogHost().dialog.updateMemberModel(false)
        //设置暗黑模式
        setDarkMode(DarkModeHelper.isDarkMode())

        binding.ivBack.clickNoRepeat { finish() }
        binding.tvIdentitySetting.clickNoRepeat {
            KeyboardUtils.hideSoftInput(this)
            getIntroDialogHost().dialog.show()
        }
        binding.tvScriptRoleName.clickNoRepeat {
            // The role name and the author icon open the same role page. If scriptBean is null,
            // both id and image are passed as null.
            ARouterUtils.jumpToRoleInfo(scriptBean?.id, scriptBean?.head_img)
        }
        binding.ivAuthorCenter.clickNoRepeat {
            ARouterUtils.jumpToRoleInfo(scriptBean?.id, scriptBean?.head_img)
        }
        binding.llDiamond.clickNoRepeat {
            ARouterUtils.jumpToMemberCenter(1)
        }
        binding.tvTalkModeBtn.clickNoRepeat {
            ARouterUtils.jumpToNeedLogin("/app/ScriptModelActivity")
        }

        binding.ivAdd.clickNoRepeat { showMoreFunctionPanel() }

        // 重置对话
        binding.tvMoreRefresh.clickNoRepeat {
            ScriptRestartDialog.Builder(this)
                .setOnConfirm {
                    // The script restarts only after the user confirms the restart dialog, and the
                    // bottom panel closes in the same step.
                    viewModel?.refreshScript(scriptId, false)
                    closeBottomPanel()
                }.show()
        }

        binding.tvMoreGift.clickNoRepeat {
            handleGiftWallOpen()
            closeBottomPanel()
        }

        binding.tvMoreBg.clickNoRepeat {
            ARouterUtils.jumpToScriptBg(
                scriptId,
                scriptBean?.img_url,
                ScriptBgManager.getBgPath(scriptId ?: "")
            )
            closeBottomPanel()
        }

        // Links the input text to the send and add buttons so their state follows what is typed.
        binding.etContent.bindSendButton(binding.ivSend, binding.ivAdd)
    }

    override fun onIntentChanged() {
        scriptJob?.cancel()
    }

    override fun resetSendState() {
        // Copies the reply's intimacy into both the view model and the intimacy view so they
        // agree, using 0 when it is null. When there is no reply, nothing changes.
        val replay = viewModel?.msgReplayBean
        if (replay != null) {
            val intimacy = replay.intimacy
            viewModel?.updateIntimacy(intimacy ?: 0)
            binding.viewIntimacyShow.setIntimacy(intimacy ?: 0)
        }
    }

    /** 礼物赠送待恢复任务 */
    private var giftSendPending = false
    /**
     * Set by the gift_send_success event and cleared by resetGiftIntimacy after its final intimacy
     * has been applied.
     */
    private var pendingGift: GiftBean? = null
    /**
     * Set when the coin popup event arrives and cleared on every onResume. As a result, the
     * pay_wechat_tip message only shows if the popup was requested since the last resume.
     */
    private var showPayTip = false
    /** 礼物墙打开待恢复任务 */
    private var giftWallOpenPending = false

    private var scriptJob: Job? = null

    override fun bindTipActions() {
        super.bindTipActions()
        // Intimacy click and animation handling is added after the base class binds its tip
        // actions.
        setupIntimacyShow2()
    }

    //region ==================== 观察数据 ====================
    private fun observeUserCoin() {
        // A null user or coin value sets the diamond label text to null.
        observeUserInfo(this) { userInfo ->
            binding.tvDiamondCount.text = userInfo?.coin?.formatCoin()
        }
    }

    private fun observeGiftEvents() {
        // Both observers only record state. The actual gift-wall opening or gift sending happens
        // in the next onResume.
        LiveEventBus.get<Any>(LiveEventKeys.gift_wall_open).observe(
            this
        ) { giftWallOpenPending = true }
        LiveEventBus.get(LiveEventKeys.gift_send_success, GiftBean::class.java).observe(
            this
        ) { gift -> pendingGift = gift }
    }

    /** 支付相关事件 */
    private fun observePayEvents() {
        LiveEventBus.get<Any>(LiveEventKeys.pay_coin_pop_show).observe(this) {
            showPayTip = true
            // A package picked in the coin popup goes through the unpaid-order check below.
            viewModel?.getCoinPackages { list ->
                PayCoinPopDialog.Builder(this).setData(list).setOnSelected {
                    viewModel?.payPackageId = it.id
                    // The package id is stored before the unpaid-order request so the unPayInfo
                    // observer can pass it to jumpToPay.
                    viewModel?.getUnPayInfo2()
                }.show()
            }
        }

        viewModel?.unPayInfo?.observe(this) {
            // The "40022" code shows a message and does not go on to payment, "0" goes straight to
            // payment, and any other code asks first: confirm pays and cancel does nothing.
            when (it.code) {
                "40022" -> {
                    MessageDialog(this).setTitleText("温馨提示").setContentText(it.msg).show()
                }
                "0" -> { ARouterUtils.jumpToPay(viewModel?.payPackageId, false, null) }
                else -> {
                    ConfirmDialog(this).setTitleText("温馨提示").setContentText(it.msg)
                        .setOnConfirmListener(object : OnConfirmListener {
                            override fun onClickConfirm() { ARouterUtils.jumpToPay(viewModel?.payPackageId, false, null) }
                            override fun onClickCancel() { }
                        }).show()
                }
            }
        }

        viewModel?.roleContact?.observe(this) {
            // A positive remainTime turns on double speed. A null contact gives false and intimacy
            // 0.
            binding.viewIntimacyShow.setDoubleSpeed((it?.remainTime ?: 0L) > 0)
            binding.viewIntimacyShow.initIntimacy(it?.intimacy ?: 0)
        }

        LiveEventBus.get(LiveEventKeys.pay_wechat_tip, String::class.java)
            .observe(this) { if (showPayTip) MessageDialog(this).setTitleText("温馨提示").setContentText(it).show() }
    }
    //endregion

    //region ==================== 生命周期 ====================
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears the pay-tip flag so a later WeChat tip does not show unless the coin popup is
        // requested again.
        showPayTip = false
        // Only the first true branch runs. A sent gift therefore takes two resumes: the first
        // launches the send route and sets giftSendPending, and the second applies
        // scriptFinalIntimacy and clears both fields. A pending gift-wall open takes priority over
        // both.
        when {
            giftWallOpenPending -> handleGiftWallOpen()
            giftSendPending -> resetGiftIntimacy()
            pendingGift != null -> handleGiftSendPending()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scriptJob?.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        // 以新的 Intent 重新打开页面
        finish()
        startActivity(intent)
    }
    //endregion

    //region ==================== 辅助方法 ====================
    /** 处理礼物赠送待恢复 */
    private fun handleGiftSendPending() {
        // The 200 ms delay runs in lifecycleScope, so the route is dropped if the activity is
        // destroyed first.
        lifecycleScope.launch {
            delay(200)
            ARouterUtils.sendGift(pendingGift)
        }
        // Set right away, before the delayed route runs, so the next onResume takes the
        // resetGiftIntimacy branch.
        giftSendPending = true
    }

    /** 恢复礼物赠送后的亲密度 */
    private fun resetGiftIntimacy() {
        // Truncates scriptFinalIntimacy to an Int, using 0 when there is no gift or value.
        val intimacy = pendingGift?.scriptFinalIntimacy?.toInt() ?: 0
        viewModel?.updateIntimacy(intimacy)
        binding.viewIntimacyShow.setIntimacy(intimacy)
        pendingGift = null
        giftSendPending = false
    }

    /** 处理礼物墙打开待恢复 */
    private fun handleGiftWallOpen() {
        lifecycleScope.launch {
            delay(200)
            KeyboardUtils.hideSoftInput(this@ScriptTalkActivity)
            // The gift wall opens only from refreshAll's callback, after the data is refreshed.
            // The flag below is cleared before that coroutine runs.
            viewModel?.refreshAll{ ARouterUtils.jumpToGiftWall(scriptId, scriptBean) }
        }
        giftWallOpenPending = false
    }

    private fun setupIntimacyShow2(){
        // post defers reading the parent size until after layout, when width and height are no
        // longer 0.
        binding.pagUpdateSuccess.post {
            viewWidth = (binding.pagUpdateSuccess.parent as View).width
            viewHeight = (binding.pagUpdateSuccess.parent as View).height
        }
        binding.viewIntimacyShow.setOnItemClick {
            // Item 0 fetches the role contact and opens the intimacy stage page with the result.
            // Any other index opens the gift wall the same way as handleGiftWallOpen, but without
            // the delay.
            if (it == 0) {
                viewModel?.getRoleContact(scriptId){ ARouterUtils.jumpToIntimacyStage(scriptId,it) }
            } else {
                KeyboardUtils.hideSoftInput(this)
                viewModel?.refreshAll{ ARouterUtils.jumpToGiftWall(scriptId, scriptBean) }
            }
        }

        // Keeps decoded frames in memory, which favors smooth replays of the same asset over
        // memory use.
        binding.pagUpdateSuccess.setCacheAllFramesInMemory(true)
        binding.viewIntimacyShow.setOnPagSkipListener {
            // The view is sized to the parent measured earlier before playing. About 1 s after
            // playback starts, the role contact is requested again with true.
            binding.pagUpdateSuccess.layoutParams =
                binding.pagUpdateSuccess.layoutParams.apply {
                    width = viewWidth
                    height = viewHeight
                }
            playPagAsset(binding.pagUpdateSuccess,"gift_all_1.pag")
            lifecycleScope.launch {
                delay(1000)
                viewModel?.getRoleContact(scriptId,true)
            }

        }
    }

    private fun playPagAsset(pagView: PAGImageView, asset: String) {
        pagView.scaleMode = 1
        // The view stays invisible and paused until onAnimationStart shows it. End or cancel hides
        // it with GONE and detaches the listener, so repeated plays do not pile up listeners.
        pagView.visibility = View.INVISIBLE
        pagView.pause()
        PagManager.loadPag(
            pagView,
            asset = asset,
            replace = 1,
            listener = object : PAGImageView.PAGImageViewListener {
                override fun onAnimationRepeat(view: PAGImageView) {}
                override fun onAnimationUpdate(view: PAGImageView) {}

                override fun onAnimationStart(view: PAGImageView) { pagView.visibility = View.VISIBLE }
                override fun onAnimationCancel(view: PAGImageView) {
                    pagView.visibility = View.GONE
                    pagView.removeListener(this)
                }
                override fun onAnimationEnd(view: PAGImageView) {
                    pagView.visibility = View.GONE
                    pagView.removeListener(this)
                }
            }
        )
    }

    private fun setDarkMode(isDarkMode: Boolean) {
        LogUtils.d("设置暗夜模式 $isDarkMode")
        // INVISIBLE rather than GONE keeps the overlay's layout space when dark mode is off.
        binding.viewDarkModeBg.visibility = if (isDarkMode) View.VISIBLE else View.INVISIBLE
    }
    //endregion

    companion object

}
