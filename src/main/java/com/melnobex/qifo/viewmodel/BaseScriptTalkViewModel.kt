/*
 * Drives a script chat screen. It loads script details, the user's script settings, chat history,
 * suggestion tips and intimacy-stage info, and it sends, rewrites and revokes messages through
 * NetApi. Every request runs through the inherited launchRequest, and results are posted to
 * LiveData or broadcast on LiveEventBus. chatList is a plain list that the methods here rebuild or
 * extend, and refreshState reports their progress to observers. Subclasses supply the page size
 * and decide how send and rewrite responses are processed.
 */
package com.melnobex.qifo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.asjk.common.net.ApiException
import com.asjk.common.net.data.BaseResponse
import com.asjk.common.net.data.checkData
import com.melnobex.qifo.exts.CoinFormatter
import com.melnobex.qifo.model.ChatMessage
import com.melnobex.qifo.model.IntimacyStageBean
import com.melnobex.qifo.model.MemberPackageBean
import com.melnobex.qifo.model.OrdersInfoBean
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.model.ScriptUserInfoBean
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.utils.ScriptCache
import com.melnobex.qifo.utils.UserInfoUtils
import eventkeys.LiveEventKeys
import com.blankj.utilcode.util.ToastUtils
import account.AccountStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.LogUtils

/**
 * Subclasses must implement getPageSize, which every history and send request uses, and
 * processResponse, which wraps only sendMessage and rewriteMsg.
 */
abstract class BaseScriptTalkViewModel : BaseFileViewModel() {

    val rewriteState: MutableLiveData<Int> = MutableLiveData()//重写, 0请求中，1成功
    var unPayInfo: MutableLiveData<OrdersInfoBean> = MutableLiveData<OrdersInfoBean>()//未支付订单信息
    /**
     * Code 0 is posted only by getTalkMsgList, and only when the server returned messages; codes 1
     * and 2 bracket each sendMsg call, and 2 is posted on failure as well.
     */
    val refreshState: MutableLiveData<Int> = MutableLiveData()//0更新来消息 1loading 2loading完成
    /**
     * Index 0 serves as the paging cursor in getHistoryMsg; getTalkMsgList replaces the whole
     * list, while addTextMessage appends to it.
     */
    val chatList: MutableList<ChatMessage> = mutableListOf()
    /**
     * Holds the reply from the last sendMsg; a failed send resets it to null.
     */
    var msgReplayBean: ChatMessage? = null
    var userInput: Boolean = false
    /**
     * Set to true only when a send or rewrite fails with ApiException code 40021; each sendMsg
     * call resets it to false first.
     */
    var sendMsgNeedRevoke = false
    /**
     * Gives an empty string when there is no reply bean or its reply is null.
     */
    val sendMsgReplay: String
        get() {
            if (msgReplayBean != null && msgReplayBean!!.reply != null) return msgReplayBean!!.reply!!
            return ""
        }

    val historyChatList: MutableLiveData<List<ChatMessage>?> =
        MutableLiveData()
    val scriptTipList: MutableLiveData<List<String>?> = MutableLiveData()//sug
    var payPackageId: String? = null//已选套餐
    var scriptBean: MutableLiveData<ScriptBean?> = MutableLiveData()//剧本信息
    var simpleScriptBean: MutableLiveData<ScriptBean?> = MutableLiveData()//轻剧本信息
    var scriptUserInfoBean: MutableLiveData<ScriptUserInfoBean?> = MutableLiveData()//user对此剧本的设置
    val rebuildBean = MutableLiveData<ChatMessage>()//消息重写回调
    val roleContact = MutableLiveData<IntimacyStageBean>()//亲密度信息
    var authorId: String? = null //剧本的作者
    private var roleContactJob: Job? = null//倒计时协程

    abstract fun getPageSize(): Int

    abstract fun <T> processResponse(response: BaseResponse<T>): BaseResponse<T>
    /**
     * A true isSimple goes to simpleScriptBean, while false or null goes to scriptBean. authorId
     * is overwritten even when data is null.
     */
    fun getScriptDetailInfo(scriptId: String?, isSimple: Boolean? = false, isLoading: Boolean = true) {
        if (scriptId == null || scriptId.isEmpty()) {
            LogUtils.d("tag----------id 不存在")
            return
        }
        launchRequest({
            val response = checkData(NetApi.ApiService.getScriptDetail(scriptId))
            authorId = response.data?.uid
            if (isSimple == true) {
                simpleScriptBean.postValue(response.data)
            } else
                scriptBean.postValue(response.data)
        }, onError = null, isShowLoading = false, isLoading = isLoading, true)
    }

    /**
     * Observers get null for an empty list and for a failed request alike.
     */
    fun getScriptTipList(msg: String?) {
        launchRequest({
            val response = checkData(NetApi.ApiService.getScriptTips(msg))
            if (!response.data.isNullOrEmpty()) {
                response.data?.let {
                    scriptTipList.postValue(it)
                }
            } else scriptTipList.postValue(null)
        }, onError = {
            scriptTipList.postValue(null)
        })
    }

    /**
     * A null or empty id returns without posting anything.
     */
    fun getScriptUserSetting(scriptId: String?) {
        if (scriptId == null || scriptId.isEmpty()) {
            return
        }

        launchRequest({
            val response = checkData(NetApi.ApiService.getScriptUserSetting(scriptId))
            scriptUserInfoBean.postValue(response.data)
        })
    }

    /**
     * The id of chatList[0] is sent as the cursor for the older page. An empty list, a missing id,
     * an empty result or an error all post null, so null means there is no older page. Results are
     * not merged into chatList.
     */
    fun getHistoryMsg(scriptId: String?) {
        if (chatList.isEmpty()) {
            historyChatList.postValue(null)
            return
        }
        val next_down_id = chatList[0].id
        if (next_down_id.isNullOrEmpty()) {
            historyChatList.postValue(null)
            return
        }

        launchRequest({
            val response =
                checkData(NetApi.ApiService.getTalkHistory(scriptId, next_down_id, getPageSize()))
            if (response.data.isNullOrEmpty()) {
                historyChatList.postValue(null)
                return@launchRequest
            }
            historyChatList.postValue(response.data)
        }, {
            historyChatList.postValue(null)
        })
    }

    /** The diamond packages for the coin popup: the `coin` part of the member centre's list. */
    fun getCoinPackages(action: (List<MemberPackageBean>) -> Unit) {
        launchRequest({
            // Nothing is invoked when data or its coin list is null.
            checkData(NetApi.ApiService.getVipPackages()).data?.coin?.let(action)
        })
    }

    /**
     * Without a stored token, no request is made.
     */
    fun getUnPayInfo2() {//未支付订单信息
        val token = AccountStore.token
        if (token.isNullOrEmpty()) return
        launchRequest({
            val response = checkData(NetApi.ApiService.getUnPayOrder())
            if (response.data != null) unPayInfo.postValue(response.data!!)
        })
    }

    /**
     * chatList is cleared after any successful response, even an empty one; refreshState 0 and the
     * toast follow only when messages came back. isRevoke also decides whether launchRequest shows
     * loading.
     */
    fun getTalkMsgList(scriptId: String?, isRevoke: Boolean = false) { //isRevoke撤回消息调用时true
        launchRequest({
            val response = checkData(NetApi.ApiService.getTalkHistory(scriptId, null, getPageSize()))
            chatList.clear()
            if (!response.data.isNullOrEmpty()) {
                chatList.addAll(response.data!!)
                refreshState.postValue(0)
                if (isRevoke) {
                    ToastUtils.showShort("消息撤回成功")
                }
            }
        }, isLoading = isRevoke)
    }

    /**
     * Unless isRefresh is true, a cached value is handed to action without a request. On success,
     * action runs inside the request block and a countdown starts. On error, null is posted and
     * action is not called.
     */
    fun getRoleContact(scriptId: String?, isRefresh: Boolean? = false, action: ((IntimacyStageBean?) -> Unit)? = null) {
        if (isRefresh != true && roleContact.value != null) {
            action?.invoke(roleContact.value)
            return
        }
        if (scriptId.isNullOrEmpty()) {
            ToastUtils.showShort("请退出剧本后，重试")
            return
        }
        launchRequest({
            val response = checkData(NetApi.ApiService.getRoleContactInfo(scriptId))
            if (response.data != null) {
                val contact = response.data!!
                contact.initBaseTime()
                roleContact.postValue(contact)
                action?.invoke(contact)
                startRoleContactCountDown(contact, scriptId)
            }
        }, {
            roleContact.postValue(null)
        })
    }

    // 倒计时结束后重新请求亲密度信息
    private fun startRoleContactCountDown(bean: IntimacyStageBean, scriptId: String?) {
        // Cancelling first keeps at most one countdown alive. Each successful refresh starts a new
        // one, so the refetches chain: a remainTime of 5000 waits 5 s, then refetches with
        // isRefresh true to skip the cache. A remainTime of zero or less ends the chain.
        roleContactJob?.cancel()//取消之前的倒计时
        roleContactJob = viewModelScope.launch {
            val endTime = bean.remainTime
            if (endTime > 0L) {
                delay(endTime)
                getRoleContact(scriptId, true)
            }
        }
    }

    /**
     * The caller's lastBean is posted back unchanged; the server's response data is not used.
     */
    fun postMsgRebuild(scriptId: String?, id: String?, lastBean: ChatMessage) {
        launchRequest({
            checkData(NetApi.ApiService.rebuildMsg(scriptId, id))
            rebuildBean.postValue(lastBean)
        })
    }

    /**
     * Uses the same rebuildMsg endpoint as postMsgRebuild. After success it posts an empty string
     * on script_msg_send and reloads the chat with isRevoke true, which shows the revoke toast.
     */
    fun postMsgRevoke(scriptId: String?, id: String?) {//撤回消息
        if (scriptId.isNullOrEmpty() || id.isNullOrEmpty()) return
        launchRequest({
            checkData(NetApi.ApiService.rebuildMsg(scriptId, id))
            LiveEventBus.get<String>(LiveEventKeys.script_msg_send).post("")
            getTalkMsgList(scriptId, true)
        })
    }

    /** Reloads the chat as the server has it; the two-argument form restarts it first. */
    fun refreshScript(scriptId: String?) = getTalkMsgList(scriptId)

    /**
     * Only a null id is rejected, so an empty string reaches the server. A nightMode of null is
     * sent as 0. After success the cache entry is refreshed and the id is broadcast on
     * script_refresh.
     */
    fun refreshScript(scriptId: String?, nightMode: Boolean?) {
        if (scriptId == null) {
            ToastUtils.showShort("剧本id不存在")
            return
        }
        launchRequest({
            checkData(NetApi.ApiService.setNightMode(scriptId, if (nightMode == true) 1 else 0))
            ScriptCache.refresh(scriptId)
            LiveEventBus.get<String>(LiveEventKeys.script_refresh).post(scriptId)
        })
    }

    /**
     * Appended locally only; no request is sent.
     */
    fun addTextMessage(text: String) {
        chatList.add(
            ChatMessage("msg", text, "")
        )
    }

    fun rewriteLastMsg(msg_id: String?, msg: String?) {
        launchRequest({
            // Posted only once the block runs, so a failed rewrite leaves the state at 0.
            rewriteState.postValue(0)
            processResponse(NetApi.ApiService.rewriteMsg(msg_id, msg))
            rewriteState.postValue(1)
        }, {
            val cause = it.cause
            if (cause is ApiException && cause.code == 40021) {
                LiveEventBus.get<Boolean>(LiveEventKeys.pay_coin_pop_show).post(true)
                sendMsgNeedRevoke = true
            }
        })
    }

    /**
     * A null userInput is stored as true, but the original null is still passed to sendMessage.
     * modelCode is read before launching, and the tip flag is read only after the response
     * arrives.
     */
    fun sendMsg(scriptId: String?, msg: String?, userInput: Boolean?) {
        val modelCode = AccountStore.userInfo?.modelCode
        this.userInput = userInput ?: true
        sendMsgNeedRevoke = false
        launchRequest({
            refreshState.postValue(1)
            val msgResp = processResponse(
                NetApi.ApiService.sendMessage(
                    scriptId, modelCode, msg, userInput, getPageSize()
                )
            )
            val isShowTip = ScriptCache.isShowTip(scriptId)
            msgReplayBean = msgResp.data
            AccountStore.userInfo?.let {
                // The cached user's coin becomes the formatted user_coin, or null when the reply
                // has none, and the user info is saved either way.
                it.coin = if (msgReplayBean?.user_coin != null) {
                    CoinFormatter.format(msgReplayBean!!.user_coin!!)
                } else null
                UserInfoUtils.updateUserInfo(it)
            }

            msgReplayBean?.needShowTip = isShowTip
            // The reply's msg is overwritten with the text sent, or with an empty string when none
            // was sent.
            msgReplayBean?.msg = msg ?: ""
            refreshState.postValue(2)
        }, {
            val cause = it.cause
            // Code 40021 posts true on pay_coin_pop_show and marks the message for revocation.
            if (cause is ApiException && cause.code == 40021) {
                LiveEventBus.get<Boolean>(LiveEventKeys.pay_coin_pop_show).post(true)
                sendMsgNeedRevoke = true
            }
            msgReplayBean = null
            refreshState.postValue(2)
        })
    }
}
