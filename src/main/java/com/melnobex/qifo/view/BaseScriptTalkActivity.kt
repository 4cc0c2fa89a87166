/*
 * Runs a chat screen for one script. Subclasses supply the adapter and the title, chat, bottom,
 * tip, more-function and rewrite bindings through abstract getters, and this class wires them
 * together. initViews sets up the views, loadChatData asks the view model for data, and observeAll
 * registers the handlers for LiveData and LiveEventBus events. Results come back through
 * view-model LiveData and update the adapter and the panels. A handful of shared fields keep the
 * keyboard, the bottom panel and pull-to-refresh in step: keyboard state and height, the panel
 * mode flag, the cached gradient color and the current background URL. The global layout listener
 * that detects the keyboard is removed in onDestroy.
 */
package com.melnobex.qifo.view

import appconfig.ScreenCaptureConfig
import com.blankj.utilcode.util.ToastUtils
import appkit.ScreenModeConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import eventkeys.LiveEventKeys
import guard.ActivityGuard
import com.blankj.utilcode.util.LogUtils
import click.clickNoRepeat

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.aop.annotations.SingleClick
import com.melnobex.qifo.exts.observeUserInfo
import com.melnobex.qifo.exts.scrollToBottom
import com.melnobex.qifo.exts.setTopCropMatrix
import com.melnobex.qifo.exts.setupAutoTopCrop
import com.melnobex.qifo.model.ScripLikeBean
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.ColorUtil
import com.melnobex.qifo.utils.manager.ScriptBgManager
import com.melnobex.qifo.utils.BgCacheUtils
import com.melnobex.qifo.utils.manager.loadPagAsset
import com.melnobex.qifo.view.adapter.BaseTalkMsgAdapter
import com.melnobex.qifo.viewmodel.BaseScriptTalkViewModel
import com.melnobex.qifo.widget.dialog.ScriptIntroDialog

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Generic over the binding and view-model types. The inflate function is passed unchanged to the
 * base activity.
 */
abstract class BaseScriptTalkActivity<VB : ViewDataBinding, VM : BaseScriptTalkViewModel>(inflate: (LayoutInflater) -> VB) : BaseAppBVMActivity<VB, VM>(inflate) {

    companion object

    /**
     * A null or empty id makes initViews show a toast and finish, and it stops initData and
     * onNewIntent from loading chat data. onNewIntent runs ARouter injection on this activity
     * before it reads the id again.
     */
    var scriptId: String? = null

    /**
     * May be null. Almost every use goes through a safe call, so a missing bean leaves the title,
     * header, gradient and background without values instead of failing. Like events update its
     * follow field in place.
     */
    var scriptBean: ScriptBean? = null

    /**
     * Written only by the global layout listener, and only when it sees a real change. Subclasses
     * may read it.
     */
    protected var isKeyboardVisible = false

    /**
     * Keyboard height in pixels from the last accepted layout pass. The listener compares each new
     * height with it and ignores differences under 20 px.
     */
    private var lastKeyboardHeight = 0

    /**
     * The URL last handed to updateImgBackground. updateImg returns early when asked for the same
     * URL again, so repeated user-info emissions do not reload the image.
     */
    private var currentBgUrl: String? = null

    /**
     * Held in a field so onDestroy can remove the exact instance that was added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun initData() {
        if (!scriptId.isNullOrEmpty()) loadChatData()
    }

    override fun onAfterSetup() {
        observeAll()
    }

    /**
     * setup 完成后的扩展钩子
     */
    protected open fun onSetupComplete() {}

    /**
     * 视图初始化完成后的扩展钩子
     */
    protected open fun onViewsInitialized() {}

    override fun onInit(savedInstanceState: Bundle?) {
        initViews()
    }

    /**
     * Binds the tip click handlers and the title, then starts four view-model requests: refresh,
     * detail, message list and user setting. It then hands the adapter viewModel.chatList; sendMsg
     * and the history observer later add to chatList and notify the adapter by index.
     * onLoadFinished runs once the requests are issued, not when they complete. onNewIntent also
     * calls this, so the tip listeners are set again for each new script.
     */
    private fun loadChatData() {
        bindTipActions()
        bindScriptInfo()
        viewModel?.refreshScript(scriptId)
        viewModel?.getScriptDetailInfo(scriptId, true)
        viewModel?.getTalkMsgList(scriptId, false)
        viewModel?.getScriptUserSetting(scriptId)
        talkAdapter.setData(viewModel?.chatList)
        onLoadFinished()
    }

    /**
     * Each observer uses this activity as its lifecycle owner. onSetupComplete runs last, so a
     * subclass hook sees all base wiring in place.
     */
    private fun observeAll() {
        observeHalfScreenMode()
        observeRefreshEvents()
        setupBottomActions()
        observeTipsAndRefresh()
        setupRewriteFlow()
        observeUserAndHistory()
        onSetupComplete()
    }

    private fun initViews() {
        // Returns before any listener is set, so an activity without an id does no further setup.
        if (scriptId.isNullOrEmpty()) {
            ToastUtils.showShort("剧本不存在，请稍后重试")
            finish()
            return
        }

        // Applies the stored half-screen preference to the list before the mode-change listener is
        // attached further down.
        setHalfScreenMode(ScreenModeConfig.isHalfScreenMode())

        // 通用初始化，所有子类共享
        getTitleBinding().apply {
            // The keyboard is hidden first so the intro dialog does not appear beneath it.
            titleBar?.setRightClick {
                KeyboardUtils.hideSoftInput(this@BaseScriptTalkActivity)
                getIntroDialogHost().dialog.show()
            }

            clScriptDetail?.clickNoRepeat {
                ARouterUtils.toScriptDetail(scriptId, scriptBean?.img_url)
            }
        }

        getChatBinding().apply {
            refreshLayout.apply {
                setRefreshHeader(ClassicsHeader(context))
                // Pull-down loads older history. The historyChatList observer finishes the refresh
                // animation when the result arrives. Load-more is off because new messages come in
                // at the bottom.
                setOnRefreshListener {
                    viewModel?.getHistoryMsg(scriptId)
                }
                setEnableLoadMore(false)
            }
            rcv.let { recyclerView ->
                val layoutManager = LinearLayoutManager(this@BaseScriptTalkActivity, LinearLayoutManager.VERTICAL, false).also {
                    it.stackFromEnd = true // 关键：从底部开始显示
                }
                // Returns true only while the bottom panel is visible. The first touch then just
                // collapses the panel, and the list does not receive it.
                recyclerView.setOnTouchListener { _, _ ->
                    if (getTipBinding().llBottom.visibility == View.VISIBLE) {
                        hideBottomPanel()
                        true // 底部面板显示时消费本次触摸，只收起面板
                    } else {
                        false
                    }
                }
                // hideBottomPanel does nothing when the panel is already hidden, so it is harmless
                // to call this on every gesture.
                recyclerView.setOnGestureStarted {
                    hideBottomPanel()
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = talkAdapter

                // The header text uses the title and falls back to the name.
                talkAdapter.setScriptHeader(
                    scriptBean?.smallUrl,
                    scriptBean?.title ?: scriptBean?.name
                )
                talkAdapter.setScriptId(scriptId)

                // 监听精灵区域模式切换
                recyclerView.setOnHalfExpandedChanged {
                    updateRefreshEnabled()
                }
            }
            registerLayoutListener()
        }
        getBottomBinding().ivSend.clickNoRepeat {
            // When the adapter's isValidPosition check on its last position fails, the tap does
            // nothing.
            if (talkAdapter.isValidPosition(talkAdapter.lastPosition())) {
                hideBottomPanel()
                sendMsg()
            }
        }

        // Each subclass names the animation asset the adapter shows while a reply is loading.
        talkAdapter.setLoadingPagAssetName(getLoadingPagAssetName())

        // 初始化 tip 页面动画
        getTipBinding().apply {
            // All three tip slots play the same loading animation.
            pagTip1.scaleMode = 1
            pagTip1.loadPagAsset("loading_script_tip.pag")
            pagTip2.scaleMode = 1
            pagTip2.loadPagAsset("loading_script_tip.pag")
            pagTip3.scaleMode = 1
            pagTip3.loadPagAsset("loading_script_tip.pag")
        }

        // 提前应用本地背景图颜色渐变
        scriptBean?.apply {
            // Computes a gradient from the script image before user settings arrive.
            // applyGradientColor later skips a second color only if it equals this one.
            img_url?.let { imgUrl ->
                ColorUtil.getDominantColor(this@BaseScriptTalkActivity, imgUrl) { dominantColor ->
                    LogUtils.d("tag----聊天---渐变提前应用 ---颜色=#${Integer.toHexString(dominantColor and 0xFFFFFF)}")
                    applyGradientColor(dominantColor)
                }
            }
        }

        // 设置事件回调
        talkAdapter.apply {
            // The mask listener resizes viewBootom. true sets expandedHeight (60dp) and false sets
            // collapsedHeight (90dp).
            setMaskLayerListener {
                getBottomBinding().viewBootom.layoutParams =
                    (getBottomBinding().viewBootom.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = if (it) expandedHeight else collapsedHeight
                    }
            }
            setUserInfoSetClick {
                ARouterUtils.toScriptUserSetting(
                    this@BaseScriptTalkActivity.scriptId,
                    viewModel?.scriptUserInfoBean?.value,
                    scriptBean
                )
            }
            // The adapter passes the failed message's text. sendMsg uses that text instead of the
            // input box.
            setErrorReSend {
                if (isValidPosition(lastPosition())) {
                    sendMsg(it)
                }
            }
            setIntroClick {
                scriptBean?.let {
                    ScriptIntroDialog.Builder(this@BaseScriptTalkActivity)
                        .setName(it.name)
                        .setIntro(it.intro)
                        .show()
                }
            }
        }

        onViewsInitialized()

    }

    /**
     * The abstract binding getters are called many times per session, including from onDestroy and
     * onBackPressed.
     */
    abstract val talkAdapter: BaseTalkMsgAdapter

    abstract fun getTitleBinding(): TitleBinding
    abstract fun getIntroDialogHost(): TalkDialogHost

    abstract fun getChatBinding(): ChatBinding
    abstract fun getLoadingPagAssetName(): String

    abstract fun getBottomBinding(): BottomBinding

    abstract fun getMoreFunctionBinding(): MoreFunctionBinding
    abstract fun getTipBinding(): TipBinding
    abstract fun getRewriteBinding(): RewriteBinding

    /**
     * The rewrite flow works as follows. The script_msg_rewrite event opens the panel pre-filled
     * with the last message. The send button calls rewriteLastMsg. A rewriteState of 1 closes the
     * panel and applies the edited text to the adapter. rebuildBean and the revoke and double-card
     * events are also handled here.
     */
    private fun setupRewriteFlow() {
        getRewriteBinding().llRewrite.clickNoRepeat {}
        getRewriteBinding().ivRewriteSend.clickNoRepeat {
            val text = getRewriteBinding().etRewrite.text?.trim().toString()
            // After trimming, blank input shows a toast and nothing is sent.
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入您要改写后的内容")
                return@clickNoRepeat
            }
            val lastBean = talkAdapter.lastBean
            // With no last message to rewrite, the script is refreshed instead.
            if (lastBean == null) {
                viewModel?.refreshScript(scriptId)
                return@clickNoRepeat
            }
            viewModel?.rewriteLastMsg(lastBean.id, text)
        }
        getRewriteBinding().ivRewriteClose.clickNoRepeat {
            getRewriteBinding().llRewrite.visibility = View.INVISIBLE
            getChatBinding().rcv.scrollToBottom()
            KeyboardUtils.hideSoftInput(getRewriteBinding().etRewrite)
        }
        viewModel?.rewriteState?.observe(this) {
            it?.let {
                // Only state 1 acts. The edit text is read again at that moment, so the adapter
                // gets the text as it stands now.
                if (it == 1) {
                    val text = getRewriteBinding().etRewrite.text?.trim().toString()
                    getRewriteBinding().llRewrite.visibility = View.INVISIBLE
                    talkAdapter.setRewriteLastMsg(text)
                    getChatBinding().rcv.scrollToBottom()
                    KeyboardUtils.hideSoftInput(getRewriteBinding().etRewrite)
                }
            }
        }
        // The rebuilt message is appended to the adapter. An empty msg posts the send event and
        // requests a reply with null text and false. A non-empty msg goes through sendMsg, which
        // also appends a text message.
        viewModel?.rebuildBean?.observe(this) {
            if(talkAdapter.isValidPosition(talkAdapter.lastPosition())){
                talkAdapter.addMessage(it)
                if (it.msg.isNullOrEmpty()){
                    LiveEventBus.get<Any>(LiveEventKeys.script_msg_send).post(viewModel?.sendMsgReplay ?: "")
                    viewModel?.sendMsg(scriptId, null, false)
                }else{
                    sendMsg(it.msg)
                }
            }
        }
        // The event payload is not used. The adapter's last message fills the field, and the
        // cursor goes to its end before the keyboard opens.
        LiveEventBus.get(LiveEventKeys.script_msg_rewrite, String::class.java).observe(this){
            var lastMsg = talkAdapter.getLastMsg()
            getRewriteBinding().llRewrite.visibility = View.VISIBLE
            val etRewrite = getRewriteBinding().etRewrite
            etRewrite.setText(lastMsg)

            etRewrite.setSelection(lastMsg.length)
            etRewrite.requestFocus()
            KeyboardUtils.showSoftInput(etRewrite)
        }

        // A null id does nothing. Otherwise, inside ActivityGuard.run, a RevokeConfirmAction is
        // invoked for that id.
        LiveEventBus.get(LiveEventKeys.script_msg_revoke, String::class.java).observe(this){ msgId ->
            ActivityGuard.run(this){
                msgId?.let { RevokeConfirmAction(this@BaseScriptTalkActivity, it).invoke() }
            }
        }

        LiveEventBus.get<Any>(LiveEventKeys.double_card_refresh).observe(this){
            viewModel?.getScriptDetailInfo(scriptId, true)
        }

    }

    private fun observeRefreshEvents() {
        // Events for other scripts are ignored.
        LiveEventBus.get(LiveEventKeys.script_refresh, String::class.java).observe(this) {
            if (it == scriptId) {
                viewModel?.refreshScript(scriptId)

            }
        }

        LiveEventBus.get(LiveEventKeys.script_script_like_refresh, ScripLikeBean::class.java).observe(this) {
            if (scriptId == it.scriptId) {
                // A like sets follow to 1 and an unlike sets it to 0.
                scriptBean?.follow = if (it.isLike) 1 else 0
            }
        }
    }

    protected open fun observeHalfScreenMode() {
        LiveEventBus.get(LiveEventKeys.half_screen_mode_refresh, Boolean::class.java).observe(this) {
            setHalfScreenMode(it)
        }
        // An empty or null model name shows the placeholder text, and true is passed as the second
        // argument.
        observeUserInfo(this) { info ->
            val modelName = info?.modelName
            getIntroDialogHost().dialog.updateModelInfo(
                modelName ?: "请选择模式",
                modelName.isNullOrEmpty()
            )
        }
    }

    private fun setupBottomActions() {
        // Asks for the next reply with no user text. The send state is cleared and the input reset
        // before the request goes out.
        talkAdapter.setNextScriptClick {
            if (talkAdapter.isValidPosition(talkAdapter.lastPosition())) {
                talkAdapter.clearSendState()
                LiveEventBus.get<Any>(LiveEventKeys.script_msg_send).post(viewModel?.sendMsgReplay ?: "")
                talkAdapter.resetInput()
                viewModel?.sendMsg(scriptId, null, false)
            }
        }

        getTipBinding().ivTip.clickNoRepeat {
            // Both views visible means the tip panel is still loading, so a second request is
            // refused with a toast.
            if (getTipBinding().llBottom.visibility == View.VISIBLE && getTipBinding().llPagTip.visibility == View.VISIBLE) {
                ToastUtils.showShort("请稍后")
                return@clickNoRepeat
            }
            // The panel opens at once with its loading animation. The tips arrive later through
            // scriptTipList.
            viewModel?.getScriptTipList(talkAdapter.getLastMsg())
            showTipPanel()
        }

        getBottomBinding().ivBracket.setOnClickListener {
            val editable = getBottomBinding().etContent.text ?: return@setOnClickListener
            val selectionStart = getBottomBinding().etContent.selectionStart
            val selectionEnd = getBottomBinding().etContent.selectionEnd
            // Replaces the selection with a pair of full-width brackets and puts the cursor
            // between them. With the cursor at 3 and no selection, the brackets fill 3 to 5 and
            // the cursor lands at 4.
            editable.replace(selectionStart, selectionEnd, "（）")
            getBottomBinding().etContent.setSelection(selectionStart + 1)
        }
    }

    private fun observeUserAndHistory() {
        LiveEventBus.get<Any>(LiveEventKeys.script_user_info_refresh).observe(this) {
            ActivityGuard.run(this) {
                viewModel?.getScriptUserSetting(scriptId)
            }
        }

        viewModel?.scriptUserInfoBean?.observe(
            this
        ) { info ->
            // 优先用用户背景，否则用剧本默认背景
            val userBg = BgCacheUtils.getCacheBg(scriptId) ?: info?.userBg
            val url = userBg ?: scriptBean?.img_url
            // Saved under the script id. showTipPanel and bindScriptInfo read this value back.
            ScriptBgManager.saveBg(scriptBean?.id, url)
            // isNet is true, so even a null URL goes through updateImg's change check.
            updateImg(userBg ?: scriptBean?.img_url, true)
            setupAutoTopCrop(getChatBinding().ivScriptBg)
            talkAdapter.updateUserInfo(info)
            getIntroDialogHost().dialog.updateInfo(scriptBean, info)
        }

        // 聊天信息
        viewModel?.historyChatList?.observe(this) { list ->
            getChatBinding().refreshLayout.finishRefresh()
            if (list != null) {
                // Older messages go in at index 0, so existing items shift down. For example, 20
                // returned messages are notified as inserted at positions 0 to 19.
                viewModel?.chatList?.addAll(0, list)
                talkAdapter.clearNewMsgFlag()
                // 直接在现有列表顶部插入，无需整表刷新
                talkAdapter.notifyItemRangeInserted(0, list.size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops this window from appearing in screenshots or screen recordings unless
        // capture is enabled in config.
        if (!ScreenCaptureConfig.enabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onDestroy() {
        // Removes the same listener instance that registerLayoutListener added.
        globalLayoutListener?.let {
            getChatBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        // The adapter callbacks are replaced with empty lambdas, so the adapter no longer holds
        // lambdas that capture this activity.
        talkAdapter.setNextScriptClick {}
        talkAdapter.setMaskLayerListener {}
        talkAdapter.setUserInfoSetClick {}
        talkAdapter.setIntroClick {}
        talkAdapter.setErrorReSend {}
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is set first so its extras are injected before the hook and the reload,
        // and both see the new script id. A missing id skips the reload.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        onIntentChanged()
        if (!scriptId.isNullOrEmpty()) {
            loadChatData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears any adapter-side input state.
        talkAdapter.resetInput()
    }

    /**
     * 发送消息前的准备工作（由子类实现，重置各自的组件状态）
     */
    protected open fun resetSendState() {}

    /**
     * Public entry point so other code can apply a gradient through the same same-color check.
     */
    fun dispatchGradientColor(dominantColor: Int) = applyGradientColor(dominantColor)

    private fun applyGradientColor(dominantColor: Int) {
        // 如果已经有渐变色，且是同颜色，则跳过
        if (cachedGradientColor != null && dominantColor == cachedGradientColor) {
            LogUtils.d("tag----聊天---渐变跳过(同色) ---颜色=#${Integer.toHexString(dominantColor and 0xFFFFFF)}")
            return
        }

        cachedGradientColor = dominantColor
        // 去掉 alpha，得到同色的透明端
        val baseColor = dominantColor and 0xFFFFFF
        if (getChatBinding().ivScriptBgTop != null) {
            // The top overlay runs from transparent at its bottom to the solid color at its top.
            // The bottom overlay further down is the mirror image.
            getChatBinding().ivScriptBgTop?.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(baseColor,dominantColor)
            )
            getChatBinding().ivScriptBgTop?.visibility = View.VISIBLE
        }
        if (getChatBinding().ivScriptBgBottom != null) {
            getChatBinding().ivScriptBgBottom?.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(baseColor,dominantColor)
            )
            getChatBinding().ivScriptBgBottom?.visibility = View.VISIBLE
        }
        // 设置底部栏背景色
        getTipBinding().llBottom?.setBackgroundColor(dominantColor)
    }

    /**
     * Opens the tip panel in tip mode. The more-function content is hidden, the active icon is
     * set, and only the loading animation shows. isBottomPanelShown is false because
     * showTipContents requires tip mode. If no gradient has been cached yet, one is derived from
     * the saved background or the script image.
     */
    private fun showTipPanel() {
        val currentTipBinding = getTipBinding()
        getMoreFunctionBinding().llMoreFunctionContent.visibility = View.GONE
        // 设置 btn_more 为激活图标
        currentTipBinding.ivTip.setImageResource(currentTipBinding.tipActiveResId)
        KeyboardUtils.hideSoftInput(this)
        // 显示底部面板
        currentTipBinding.llBottom.visibility = View.VISIBLE
        if (cachedGradientColor == null) {
            // With no script id, the lookup uses an empty key. An empty saved value counts as
            // missing.
            val imgUrl = ScriptBgManager.getBg(scriptBean?.id ?: "")?.takeIf { it.isNotEmpty() }
                ?: scriptBean?.img_url
            if (!imgUrl.isNullOrEmpty()) {
                ColorUtil.getDominantColor(this, imgUrl) { dominantColor ->
                    applyGradientColor(dominantColor)
                }
            }
        }
        currentTipBinding.llContent1.visibility = View.GONE
        currentTipBinding.llContent2.visibility = View.GONE
        currentTipBinding.llContent3.visibility = View.GONE
        currentTipBinding.llPagTip.visibility = View.VISIBLE
        isBottomPanelShown = false
        getChatBinding().rcv.setInputPushed(true, true)
        // After 20 ms, onKeyboardShow(true) scrolls to the bottom without collapsing the panel
        // that was just opened.
        lifecycleScope.launch {
            delay(20)
            onKeyboardShow(true)
        }
    }

    /**
     * Any open panel is closed first. isBottomPanelShown set to true makes late tip results be
     * ignored. Refresh is disabled while this panel is open.
     */
    protected fun showMoreFunctionPanel() {
        hideBottomPanel()
        val currentTipBinding = getTipBinding()
        // 设置 btn_more 为普通图标
        currentTipBinding.ivTip.setImageResource(currentTipBinding.tipNormalResId)
        currentTipBinding.llContent1.visibility = View.GONE
        currentTipBinding.llContent2.visibility = View.GONE
        currentTipBinding.llContent3.visibility = View.GONE
        currentTipBinding.llPagTip.visibility = View.GONE
        getMoreFunctionBinding().llMoreFunctionContent.visibility = View.VISIBLE
        KeyboardUtils.hideSoftInput(this)
        currentTipBinding.llBottom.visibility = View.VISIBLE
        isBottomPanelShown = true
        getChatBinding().rcv.setInputPushed(true, true)
        getChatBinding().refreshLayout.setEnableRefresh(false)
        lifecycleScope.launch {
            delay(20)
            onKeyboardShow(true)
        }
    }

    /**
     * True only while the more-function panel is open. It is false for the tip panel and when no
     * panel is shown.
     */
    private var isBottomPanelShown = false
    /**
     * Null until the first gradient is applied. showTipPanel checks for null to decide whether to
     * compute one.
     */
    private var cachedGradientColor: Int? = null // 保存当前渐变色

    /**
     * Pixel values converted from dp on first use, for the input padding while the keyboard is
     * open.
     */
    private val inputPaddingTop: Int by lazy {
        SizeUtils.dp2px(40f)
    }

    private val inputPaddingBottom: Int by lazy {
        SizeUtils.dp2px(10f)
    }

    private val minInputHeight: Int by lazy {
        SizeUtils.dp2px(50f)
    }
    /**
     * Heights for viewBootom, chosen by the adapter's mask listener.
     */
    private val expandedHeight: Int by lazy {
        SizeUtils.dp2px(60f)
    }
    private val collapsedHeight: Int by lazy {
        SizeUtils.dp2px(90f)
    }

    /**
     * On every layout pass, the background's top-crop matrix is applied again and the keyboard
     * height is estimated. That estimate is the root view's height minus the bottom of the visible
     * frame, and anything over 15% of that height counts as a keyboard. With a 2400 px root and a
     * visible bottom of 1500, the height is 900 against a threshold of 360, so the keyboard is
     * showing.
     */
    private fun registerLayoutListener() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            setTopCropMatrix(getChatBinding().ivScriptBg)
            val r = Rect()
            getChatBinding().root.getWindowVisibleDisplayFrame(r)
            val screenHeight = getChatBinding().root.rootView.height
            val keypadHeight = screenHeight - r.bottom

            val isKeyboardShowing = keypadHeight > screenHeight * 0.15f
            // Double check condition: state change OR significant height change
            val shouldUpdate = if (isKeyboardShowing != isKeyboardVisible) true else (abs(lastKeyboardHeight - keypadHeight) >= 20)
            if (!shouldUpdate) return@OnGlobalLayoutListener
            isKeyboardVisible = isKeyboardShowing
            lastKeyboardHeight = keypadHeight
            // The list stays pushed up while the bottom panel is open, even after the keyboard
            // closes.
            if (isKeyboardVisible || getTipBinding().llBottom.visibility == View.VISIBLE) {
                getChatBinding().rcv.setInputPushed(true)
            } else {
                getChatBinding().rcv.setInputPushed(false)
            }
            // updateInputLayout in turn calls onKeyboardShow or onKeyboardHide.
            updateInputLayout(isKeyboardVisible)
        }
        getChatBinding().root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener!!)
    }

    private fun updateImg(userBg: String?, isNet: Boolean) {
        // A null URL with isNet false is ignored, so a missing local background never clears the
        // current image. A URL equal to the last one is also skipped.
        if (userBg != null || isNet) {
            if (userBg == currentBgUrl) return
            currentBgUrl = userBg
            lifecycleScope.launch(Dispatchers.Main) {
                updateImgBackground(userBg)
            }
        }
    }

    /**
     * Hook that runs after loadChatData has issued its requests, before their results arrive.
     */
    protected open fun onLoadFinished() {}

    // 窗口模式改变处理（子类可覆写）
    protected open fun onIntentChanged() {}

    /**
     * 发送文本消息（带防连点）
     */
    @SingleClick
    fun sendMsg(text: String? = null) {
        // Text passed in wins over the input box. If both are empty, a toast is shown and nothing
        // is sent.
        val content = getBottomBinding().etContent.text.toString()
        val finalText = if (text.isNullOrEmpty()) {
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return
            }
            content
        } else {
            text
        }
        // The event carries the current replay text, or an empty string when there is none.
        LiveEventBus.get<Any>(LiveEventKeys.script_msg_send).post(viewModel?.sendMsgReplay ?: "")
        // 清空输入框
        getBottomBinding().etContent.setText("")
        talkAdapter.resetInput()
        viewModel?.addTextMessage(finalText)
        // addTextMessage appends first, so lastIndex is the new item. Ten items become eleven, and
        // position 10 is notified.
        talkAdapter.notifyItemInserted(viewModel?.chatList?.lastIndex ?: 0)
        // The request runs after the local echo, so the user's text shows before any reply.
        viewModel?.sendMsg(scriptId, finalText, true)
    }

    /**
     * 绑定 tip 事件（子类可覆写）
     */
    protected open fun bindTipActions() {
        // In each of the three tip slots, both the copy button and the content area copy the tip
        // text, and the detail button opens the full text. The text is read at click time, so it
        // reflects the latest tips.
        val currentTipBinding = getTipBinding()
        // 绑定 1-3 号 tip 复制事件
        bindCopyClick(currentTipBinding.ivTipCopy1, currentTipBinding.tvTipContent1)
        bindCopyClick(currentTipBinding.ivTipCopy2, currentTipBinding.tvTipContent2)
        bindCopyClick(currentTipBinding.ivTipCopy3, currentTipBinding.tvTipContent3)
        // 绑定内容区域点击
        bindContentClick(currentTipBinding.llContent1, currentTipBinding.tvTipContent1)
        bindContentClick(currentTipBinding.llContent2, currentTipBinding.tvTipContent2)
        bindContentClick(currentTipBinding.llContent3, currentTipBinding.tvTipContent3)
        // 绑定详情点击事件
        bindDetailClick(currentTipBinding.ivTipDetail1, currentTipBinding.tvTipContent1)
        bindDetailClick(currentTipBinding.ivTipDetail2, currentTipBinding.tvTipContent2)
        bindDetailClick(currentTipBinding.ivTipDetail3, currentTipBinding.tvTipContent3)
    }

    fun onKeyboardHide() {
        // The list is restored after 30 ms, while the refresh setting is recomputed at once.
        lifecycleScope.launch {
            delay(30)
            getChatBinding().rcv.onKeyboardHide()
        }
        updateRefreshEnabled()
    }

    /**
     * Disables pull-to-refresh. Unless showBottom is true, the bottom panel is collapsed without
     * hiding the keyboard, since the keyboard is taking its place. After 20 ms the list scrolls to
     * the bottom.
     */
    fun onKeyboardShow(showBottom: Boolean? = false) {
        getChatBinding().apply {
            rcv.onKeyboardShow()
            // 键盘或底部面板弹出时禁用刷新，键盘收起时恢复
            refreshLayout.setEnableRefresh(false)
            if (showBottom != true) hideBottomPanelQuietly()
        }
        lifecycleScope.launch {
            delay(20)
            scrollToBottomDelayed()
        }
    }

    /**
     * 在 rcv 下一帧滚动到列表底部
     */
    protected fun scrollToBottomDelayed() {
        // Posted so the scroll runs after the pending layout. The target position equals
        // chatList's size.
        getChatBinding().rcv.post {
            getChatBinding().rcv.scrollToPosition(viewModel?.chatList?.size ?: 0)
        }
    }

    /**
     * 绑定内容区域点击事件，点击后复制内容
     */
    private fun bindContentClick(contentView: View, textView: TextView) {
        // The copy reads the view's current text, not the text bound at setup.
        contentView.clickNoRepeat {
            ClipboardUtils.copyText(textView.text)
        }
    }

    /**
     * 绑定复制点击事件
     */
    private fun bindCopyClick(copyBtn: View, textView: TextView) {
        copyBtn.clickNoRepeat {
            ClipboardUtils.copyText(textView.text)
        }
    }

    /**
     * 绑定详情点击事件，点击后弹窗显示完整内容
     */
    private fun bindDetailClick(detailBtn: View, textView: TextView) {
        detailBtn.clickNoRepeat {
            ScriptIntroDialog.Builder(this@BaseScriptTalkActivity)
                .setName(scriptBean?.name)
                .setIntro(textView.text.toString())
                .show()
        }
    }

    /**
     * 初始化剧本信息
     */
    protected open fun bindScriptInfo() {
        // 显示剧本名称
        getTitleBinding().tvRoleName?.text = scriptBean?.name
        // 显示聊天人数
        getTitleBinding().tvChatNum?.text = scriptBean?.msg_num
        // 仅加载剧本背景
        scriptBean?.let {
            // isNet is false, so a script with no saved background leaves the current image
            // unchanged.
            updateImg(ScriptBgManager.getBg(it.id), false)
        }
    }

    /**
     * When a subclass returns true, a back press that reaches the end of onBackPressed does
     * nothing.
     */
    protected open fun shouldInterceptBackPress() = false

    /**
     * Results are dropped unless the tip panel is open in tip mode, so tips that arrive after the
     * panel was closed or switched change nothing. Up to three items fill the slots in order, and
     * extra items are ignored. Two tips fill slots 1 and 2 and leave slot 3 hidden. A null or
     * empty list closes the panel.
     */
    private fun showTipContents(list: List<String>?) {
        val currentTipBinding = getTipBinding()
        // 仅在 tip 面板显示时处理
        if (currentTipBinding.llBottom.visibility != View.VISIBLE || isBottomPanelShown) return

        // 显示获取到的 3 条内容
        if (!list.isNullOrEmpty()) {
            list.getOrNull(0)?.let {
                currentTipBinding.llContent1.visibility = View.VISIBLE
                currentTipBinding.tvTipContent1.text = it
            }
            list.getOrNull(1)?.let {
                currentTipBinding.llContent2.visibility = View.VISIBLE
                currentTipBinding.tvTipContent2.text = it
            }
            list.getOrNull(2)?.let {
                currentTipBinding.llContent3.visibility = View.VISIBLE
                currentTipBinding.tvTipContent3.text = it
            }
            currentTipBinding.llPagTip.visibility = View.GONE
        } else {
            // 如果没有获取到内容，恢复到正常状态
            currentTipBinding.ivTip.setImageResource(currentTipBinding.tipNormalResId)
            currentTipBinding.llBottom.visibility = View.GONE
        }
    }

    /**
     * 观察 tip、刷新状态和消息重新生成事件
     */
    private fun observeTipsAndRefresh() {
        viewModel?.scriptTipList?.observe(this) {
            showTipContents(it)
            // Once the tips are filled in, the list scrolls to the bottom again while the panel
            // stays open.
            if (getTipBinding().llBottom.visibility == View.VISIBLE && !isBottomPanelShown) {
                onKeyboardShow(true)
            }

        }

        viewModel?.refreshState?.observe(this) {
            handleRefreshState(it)
        }

        LiveEventBus.get(LiveEventKeys.script_msg_rebuild, String::class.java).observe(this) {
            // Rebuilding needs a last message. Without one, a toast asks the user to pick again.
            // The rebuilt result comes back through the rebuildBean observer in setupRewriteFlow.
            val lastBean = talkAdapter.lastBean
            if (lastBean == null){
                ToastUtils.showShort("请重新选择")
                return@observe
            }

            if (talkAdapter.isValidPosition(talkAdapter.lastPosition())){
                viewModel?.postMsgRebuild(scriptId,lastBean.id,lastBean)
            }
        }

    }

    // 方法：处理 refreshState 变更
    private fun handleRefreshState(state: Int) {
        // State 0 shows the placeholder, scrolls, and after 20 ms runs the keyboard-hide path.
        // State 1 lets the adapter mark refreshing. State 2 resets the send state, then removes
        // the last message if a revoke is pending, or shows the reply when sendMsgReplay is set,
        // or clears it otherwise. Any other value is ignored.
        when (state) {
            0 -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    talkAdapter.showPlaceholder()
                    scrollToBottomDelayed()
                    delay(20)
                    onKeyboardHide()
                }
            }

            1 -> {
                talkAdapter.notifyRefreshing(getChatBinding().rcv)
            }

            2 -> {
                resetSendState()
                if (viewModel?.sendMsgNeedRevoke == true) {
                    // The flag is cleared before the removal, so one revoke removes exactly one
                    // message.
                    viewModel?.sendMsgNeedRevoke = false
                    talkAdapter.removeLastMsg(getChatBinding().rcv)
                } else {
                    val sendMsgReplay = viewModel?.sendMsgReplay
                    if (!sendMsgReplay.isNullOrEmpty()) {
                        talkAdapter.showReplay(getChatBinding().rcv, viewModel?.msgReplayBean)
                        scrollToBottomDelayed()
                    } else {
                        talkAdapter.clearReplay(getChatBinding().rcv)
                    }
                }
            }
        }
    }

    /**
     * Public alias of hideBottomPanel.
     */
    fun closeBottomPanel() {
        hideBottomPanel()
    }

    // 收起底部面板（仅当正在显示时）
    fun hideBottomPanel() {
        // Does nothing when the panel is hidden. Otherwise it restores the normal icon, hides both
        // panel contents, clears the mode flag, restores the list, hides the keyboard and
        // recomputes the refresh setting.
        val currentTipBinding = getTipBinding()
        if (currentTipBinding.llBottom.visibility == View.VISIBLE) {
            currentTipBinding.ivTip.setImageResource(currentTipBinding.tipNormalResId)
            currentTipBinding.llBottom.visibility = View.GONE
            getMoreFunctionBinding().llMoreFunctionContent.visibility = View.GONE
            isBottomPanelShown = false
            getChatBinding().rcv.onInputRestore()
            KeyboardUtils.hideSoftInput(this)
            updateRefreshEnabled()
        }
    }

    /**
     * 收起底部面板，但不隐藏软键盘
     */
    protected open fun hideBottomPanelQuietly() {
        // Same as hideBottomPanel except that the keyboard is left alone. onKeyboardShow uses this
        // while the keyboard is opening.
        val currentTipBinding = getTipBinding()
        if (currentTipBinding.llBottom.visibility == View.VISIBLE) {
            currentTipBinding.ivTip.setImageResource(currentTipBinding.tipNormalResId)
            currentTipBinding.llBottom.visibility = View.GONE
            getMoreFunctionBinding().llMoreFunctionContent.visibility = View.GONE
            isBottomPanelShown = false
            getChatBinding().rcv.onInputRestore()
            updateRefreshEnabled()
        }
    }

    override fun onBackPressed() {
        // Each back press closes one layer in this order: the rewrite panel, the intro dialog, the
        // bottom panel, and finally the activity unless a subclass intercepts.
        if (getRewriteBinding().llRewrite.visibility == View.VISIBLE) {
            getRewriteBinding().llRewrite.visibility = View.INVISIBLE
            return
        }
        if (getIntroDialogHost().dialog.isShowing) {
            getIntroDialogHost().dialog.dismiss()
            return
        }
        if (getTipBinding().llBottom.visibility == View.VISIBLE) {
            hideBottomPanel()
            return
        }
        if (!shouldInterceptBackPress()) {
            super.onBackPressed()
        }
    }

    /**
     * 更新 RCV 的下拉刷新状态：半屏+遮罩展开时禁用刷新，避免与遮罩收起手势冲突
     */
    private fun updateRefreshEnabled() {
        val currentRcv = getChatBinding().rcv
        // Refresh is off only when half mode and an expanded mask hold together. Half mode with a
        // collapsed mask still allows refresh. This recomputation also re-enables refresh after
        // the keyboard or a panel turned it off.
        val enabled = !currentRcv.isHalfMode || !currentRcv.isMaskExpanded
        getChatBinding().refreshLayout.setEnableRefresh(enabled)
    }

    /**
     * 设置半屏状态
     */
    protected fun setHalfScreenMode(isHalfScreenMode: Boolean) {
        getChatBinding().rcv.setHalfScreenModeEnabled(isHalfScreenMode)
    }

    /**
     * 更新输入行布局（键盘弹出/收起时切换分隔线、括号按钮的显示和输入框间距）
     */
    protected open fun updateInputLayout(isKeyboardVisible: Boolean) {
        // With the keyboard open, the field allows up to 4 lines and gets 40dp top and 10dp bottom
        // padding with no minimum height. With it closed, the field allows 2 lines, has a 50dp
        // minimum and no vertical padding. Each branch then calls onKeyboardShow or
        // onKeyboardHide, so an override that skips super also skips those.
        val currentEtContent = getBottomBinding().etContent

        if (isKeyboardVisible) {
            // 键盘弹出：隐藏右侧分隔线，显示括号按钮
            getBottomBinding().viewRightSplit?.visibility = View.GONE
            getBottomBinding().ivBracket?.visibility = View.VISIBLE
            // 动态设置 EditText 最小高度为 0，消除多余的空白空间
            currentEtContent.minHeight = 0
            currentEtContent.maxLines = 4
            currentEtContent.minLines = 1
            currentEtContent.setPadding(
                currentEtContent.paddingLeft,
                inputPaddingTop,
                currentEtContent.paddingRight,
                inputPaddingBottom
            )
            // Called with the default argument, so any open bottom panel is collapsed quietly.
            onKeyboardShow()
        } else {
            // 键盘收起：显示右侧分隔线，隐藏括号按钮
            getBottomBinding().viewRightSplit?.visibility = View.VISIBLE
            getBottomBinding().ivBracket?.visibility = View.GONE
            currentEtContent.minHeight = minInputHeight
            currentEtContent.maxLines = 2
            currentEtContent.minLines = 1
            currentEtContent.setPadding(
                currentEtContent.paddingLeft,
                0,
                currentEtContent.paddingRight,
                0
            )
            onKeyboardHide()
        }
    }

}
