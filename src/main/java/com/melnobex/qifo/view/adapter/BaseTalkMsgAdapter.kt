/*
 * A base adapter for a chat list that keeps the caller's message list by reference and mutates it
 * in place. It tracks a pending reply through loading and loadingPosition. A send calls
 * notifyRefreshing, which reuses or appends a waiting row at the end. The outcome then arrives
 * through showReplay on success, clearReplay on failure or removeLastMsg on a refused send, and
 * each of these clears the pending state first. Subclasses build AppViewHolder rows per view type
 * and read state through the protected getters and the click lambdas that the setters install.
 */
package com.melnobex.qifo.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.melnobex.qifo.model.ChatMessage
import com.melnobex.qifo.model.ScriptUserInfoBean
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.widget.selection.SelectionHelper

/**
 * 聊天列表基类。列表数据就是 ViewModel 的 chatList（setData 传入同一个引用），
 * 发送时在末尾行显示加载动画（notifyRefreshing），收到回复后用回复替换末尾行（showReplay）。
 *
 * 行类型：type "msg" → 4（用户消息 + 角色回复），"intro"/"introduction" → 2（角色介绍卡片），
 * "open_remark"/"remark" → 3（开场白），其他 → 0。
 */
abstract class BaseTalkMsgAdapter(
    protected val context: Context,
    protected val scope: LifecycleCoroutineScope,
) : RecyclerView.Adapter<BaseTalkMsgAdapter.AppViewHolder>() {

    /**
     * This is not a copy: setData stores the passed list itself. Inserts and removals here also
     * change the caller's list, and the caller's own edits show only after a notify call.
     */
    private var list: MutableList<ChatMessage> = mutableListOf()

    val data: List<ChatMessage>
        get() = list

    /**
     * Set by updateUserInfo(info) and read by subclasses through getScriptUserInfo.
     */
    private var scriptUserInfo: ScriptUserInfoBean? = null
    private var scriptId: String? = null
    private var headerUrl: String? = null
    private var headerTitle: String? = null
    /**
     * Stays empty until setLoadingPagAssetName is called; subclasses read it through the getter.
     */
    private var loadingPagAssetName: String = ""
    /**
     * loading makes isValidPosition return false. loadingPosition is the index of the waiting row,
     * or -1 when nothing is pending, and every request-state method below resets both.
     */
    private var loading = false
    private var loadingPosition = -1

    /** 是否允许显示末条消息下方的提示（回复到达后打开，点击 "继续" 后关闭） */
    protected var showTip = false
        private set

    /**
     * One helper is shared by all rows; resetInput dismisses it.
     */
    protected val selectionBinder = SelectionHelper()

    /**
     * The callbacks default to no-ops, so rows can invoke them before the host sets them. Their
     * setters are private, so only this class replaces them.
     */
    protected var errorReSend: (String) -> Unit = {}
        private set
    protected var nextScriptClick: () -> Unit = {}
        private set
    protected var userInfoSetClick: () -> Unit = {}
        private set
    protected var introClick: () -> Unit = {}
        private set
    private var maskLayerListener: (Boolean) -> Unit = {}

    /**
     * Converts a dp count to pixels for the current screen; for example, 12.dp on a density-2
     * screen gives 24.
     */
    protected val Int.dp: Int
        get() = SizeUtils.dp2px(this.toFloat())

    // region 数据
    fun setData(data: MutableList<ChatMessage>?) {
        // A null argument becomes a fresh list shared with nobody. Pending-reply state is dropped
        // along with the old list.
        list = data ?: mutableListOf()
        loading = false
        loadingPosition = -1
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ChatMessage = list[position]

    override fun getItemCount(): Int = list.size

    /**
     * Any other type string, including an unknown one, maps to 0, so subclasses need a holder for
     * viewType 0 as well.
     */
    override fun getItemViewType(position: Int): Int = when (list[position].type) {
        "msg" -> 4
        "intro", "introduction" -> 2
        "open_remark", "remark" -> 3
        else -> 0
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.onBindView(position)
    }

    /** 最后一条消息 */
    val lastBean: ChatMessage?
        get() = list.lastOrNull()

    /** 最后一条消息中角色说的话（改写、回复灵感用；开场白等行的话在 normalMsg） */
    fun getLastMsg(): String = lastBean?.run { aiMsg.ifEmpty { normalMsg } } ?: ""

    /**
     * Returns -1 for an empty list.
     */
    fun lastPosition(): Int = list.size - 1

    /** 可以发送：没有正在等待的回复，且位置在列表范围内（空列表为 -1） */
    fun isValidPosition(position: Int): Boolean = !loading && position >= -1 && position < list.size

    protected fun getLastMsgPosition(): Int = list.size - 1

    protected fun isLoading(): Boolean = loading

    protected fun getLoadingPosition(): Int = loadingPosition

    protected fun getLoadingPagAssetName(): String = loadingPagAssetName

    protected fun getScriptUserInfo(): ScriptUserInfoBean? = scriptUserInfo
    // endregion

    // region 设置
    fun setScriptHeader(smallUrl: String?, title: String?) {
        headerUrl = smallUrl
        headerTitle = title
        // Forwards to the open overload so subclasses receive the header values; the base version
        // does nothing.
        updateUserInfo(smallUrl, title)
    }

    fun setScriptId(scriptId: String?) {
        this.scriptId = scriptId
    }

    fun setLoadingPagAssetName(name: String) {
        loadingPagAssetName = name
    }

    fun setMaskLayerListener(listener: (Boolean) -> Unit) {
        maskLayerListener = listener
    }

    fun setUserInfoSetClick(action: () -> Unit) {
        userInfoSetClick = action
    }

    fun setErrorReSend(action: (String) -> Unit) {
        errorReSend = action
    }

    fun setIntroClick(action: () -> Unit) {
        introClick = action
    }

    fun setNextScriptClick(action: () -> Unit) {
        nextScriptClick = action
    }

    /** 角色头像、名称（子类保存并刷新） */
    open fun updateUserInfo(headUrl: String?, nickName: String?) {}

    /** 用户对本角色的设置（身份），角色头像和名称仍取自剧本头部信息 */
    fun updateUserInfo(info: ScriptUserInfoBean?) {
        // Rebinds every row, not just the last one.
        scriptUserInfo = info
        notifyDataSetChanged()
    }
    // endregion

    // region 交互
    protected fun onHeadClick(headUrl: String?) {
        ARouterUtils.toScriptDetail(scriptId, headUrl)
    }

    protected fun onTipClick() {
        ARouterUtils.jumpToMemberCenter(0)
    }

    /** 点击错误重发后，移除原来那条失败的消息（新消息已由重发加入） */
    protected fun resendMessage(model: ChatMessage) {
        // Matches by equals and removes the first equal message. A match at the last index is
        // kept, and so is a missing message (index -1).
        val index = list.indexOf(model)
        if (index >= 0 && index != list.lastIndex) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** "继续" 按钮：仅在最后一条且没有等待回复时显示 */
    protected fun bindNextView(tv: TextView?) {
        // tv may be null. The view stays GONE for as long as a reply is pending.
        tv?.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    fun setRewriteLastMsg(text: String) {
        // Does nothing on an empty list. Both aiMsg and reply get the text, so whichever field is
        // read later shows the rewrite.
        val last = lastBean ?: return
        last.aiMsg = text
        last.reply = text
        notifyItemChanged(lastPosition())
    }

    /** 重新生成：把被重新生成的那条从列表里去掉，随后由发送流程重新加入 */
    fun addMessage(message: ChatMessage) {
        // Searches from the end and removes an equal message if one exists. Only a message with no
        // equal in the list is appended. For example, passing the current last row removes it,
        // while passing a new object adds it at the end.
        val index = list.lastIndexOf(message)
        if (index >= 0) {
            list.removeAt(index)
            notifyItemRemoved(index)
        } else {
            list.add(message)
            notifyItemInserted(list.lastIndex)
        }
    }

    fun clearSendState() {
        showTip = false
        list.lastOrNull()?.error = false
        maskLayerListener(false)
        // The redraw is skipped on an empty list, where lastPosition would be -1.
        if (list.isNotEmpty()) notifyItemChanged(lastPosition())
    }

    fun resetInput() {
        selectionBinder.dismiss()
    }

    fun clearNewMsgFlag() {
        // Only the flags change and no notify call is made, so visible rows update on their next
        // bind.
        list.forEach { it.isNew = false }
    }
    // endregion

    // region 请求状态
    /** 历史消息加载完成 */
    fun showPlaceholder() {
        // Unlike setData, this keeps the list and only resets the pending state before a full
        // rebind.
        loading = false
        loadingPosition = -1
        notifyDataSetChanged()
    }

    /** 等待回复：末尾是刚发出的本地消息则在它上面显示加载，否则追加一行空消息显示加载 */
    fun notifyRefreshing(recyclerView: RecyclerView) {
        val last = list.lastOrNull()
        // A last row becomes the waiting row only if it has no id and no reply text, meaning a
        // just-sent local message. An empty list, a server row with an id or an already answered
        // row gets a new empty "msg" row appended instead.
        if (last == null || last.id != null || last.aiMsg.isNotEmpty()) {
            list.add(ChatMessage("msg", "", "").apply { isNew = true })
            notifyItemInserted(list.lastIndex)
        } else {
            last.isNew = true
            notifyItemChanged(list.lastIndex)
        }
        loading = true
        // Set after the insert so it points at the waiting row; for example, with 5 rows
        // loadingPosition is 4. The row before it is rebound too, so it picks up the new loading
        // state.
        loadingPosition = list.lastIndex
        if (list.size > 1) notifyItemChanged(list.size - 2)
        recyclerView.scrollToPosition(list.lastIndex)
    }

    /** 发送被拒（如钻石不足）：去掉等待中的那一行 */
    fun removeLastMsg(recyclerView: RecyclerView) {
        loading = false
        loadingPosition = -1
        if (list.isNotEmpty()) {
            list.removeAt(list.lastIndex)
            // After removeAt, list.size equals the removed index, so this reports the row just
            // dropped. The new last row is then redrawn.
            notifyItemRemoved(list.size)
        }
        if (list.isNotEmpty()) notifyItemChanged(list.lastIndex)
    }

    /** 收到回复：用回复替换等待中的那一行 */
    fun showReplay(recyclerView: RecyclerView, bean: ChatMessage?) {
        // Pending state is cleared before any rebind so rows see no loading. A null reply is
        // treated as a failure and handed to clearReplay.
        loading = false
        loadingPosition = -1
        if (bean == null) {
            clearReplay(recyclerView)
            return
        }
        val pending = list.lastOrNull()
        // Normalizes the reply into a "msg" row. An empty aiMsg falls back to reply. An empty
        // normalMsg takes the waiting row's user text, then the reply's msg, then "".
        bean.type = "msg"
        if (bean.aiMsg.isEmpty()) bean.aiMsg = bean.reply ?: ""
        if (bean.normalMsg.isEmpty()) bean.normalMsg = pending?.normalMsg?.takeIf { it.isNotEmpty() } ?: (bean.msg ?: "")
        bean.isNew = true
        showTip = true
        // A waiting row without an id is replaced in place. After a server row with an id, the
        // reply is appended and the list grows by one.
        if (pending != null && pending.id == null) {
            list[list.lastIndex] = bean
            notifyItemChanged(list.lastIndex)
        } else {
            list.add(bean)
            notifyItemInserted(list.lastIndex)
        }
        // As in notifyRefreshing, the row before the new last one is rebound too.
        if (list.size > 1) notifyItemChanged(list.size - 2)
        // The mask listener gets true only when needShowTip is exactly true; null counts as false.
        maskLayerListener(bean.needShowTip == true)
        recyclerView.scrollToPosition(list.lastIndex)
    }

    /** 请求失败且没有回复：本地用户消息标记为失败（可点击重发），空的等待行去掉 */
    fun clearReplay(recyclerView: RecyclerView) {
        loading = false
        loadingPosition = -1
        // An empty list returns at once. Otherwise there are three cases for the last row: an
        // empty local placeholder is removed, a local row with text is marked failed so it can be
        // resent, and a server row is only redrawn.
        val last = list.lastOrNull() ?: return
        if (last.id == null && last.normalMsg.isEmpty() && last.aiMsg.isEmpty()) {
            list.removeAt(list.lastIndex)
            notifyItemRemoved(list.size)
        } else if (last.id == null) {
            last.error = true
            last.isNew = false
            notifyItemChanged(list.lastIndex)
        } else {
            notifyItemChanged(list.lastIndex)
        }
    }
    // endregion

    abstract inner class AppViewHolder(@LayoutRes layoutId: Int) : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
    ) {
        /**
         * Returns null when the id is not in this row's layout.
         */
        fun <V : View> findViewById(@IdRes id: Int): V? = itemView.findViewById(id)

        /**
         * Receives only the position, so the row's message has to be fetched from the adapter, for
         * example through getItem(position).
         */
        abstract fun onBindView(position: Int)
    }
}
