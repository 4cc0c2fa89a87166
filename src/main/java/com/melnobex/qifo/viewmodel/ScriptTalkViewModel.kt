package com.melnobex.qifo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.asjk.common.net.data.BaseResponse
import com.asjk.common.net.data.checkData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.model.ScripLikeBean
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.model.ScriptUserInfoBean
import com.melnobex.qifo.net.NetApi
import eventkeys.LiveEventKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The chat view model, also used by the role detail, identity and background screens: adds the
 * collect toggle, the identity save and the intimacy refresh to the chat base.
 */
class ScriptTalkViewModel : BaseScriptTalkViewModel() {

    /** Whether the user has collected the role. */
    val scriptLike = MutableLiveData<Boolean>()

    // The role this view model talks about, known once its detail has arrived.
    private var currentScriptId: String? = null
    private var pendingRefresh: Pair<Boolean, (() -> Unit)?>? = null

    private val scriptIdObserver = Observer<ScriptBean?> { bean ->
        val id = bean?.id
        if (!id.isNullOrEmpty()) {
            currentScriptId = id
            pendingRefresh?.let { (force, onDone) ->
                pendingRefresh = null
                refreshAll(force, onDone)
            }
        }
    }

    init {
        scriptBean.observeForever(scriptIdObserver)
        simpleScriptBean.observeForever(scriptIdObserver)
    }

    override fun getPageSize(): Int = 20

    // A send or rewrite reply with a code other than 200 is an error (40021: diamonds ran out).
    override fun <T> processResponse(response: BaseResponse<T>): BaseResponse<T> = checkData(response)

    /**
     * Refreshes the user's intimacy with the current role ([force] asks the server even when it is
     * known) and then runs [onDone] on the main thread. Asked before the role is known, it runs as
     * soon as the role's detail arrives.
     */
    fun refreshAll(force: Boolean = false, onDone: (() -> Unit)? = null) {
        val scriptId = currentScriptId
        if (scriptId == null) {
            pendingRefresh = force to onDone
            return
        }
        getRoleContact(scriptId, force) {
            if (onDone != null) viewModelScope.launch(Dispatchers.Main) { onDone() }
        }
    }

    /** Keeps the known intimacy in step with the one a reply or a gift reported. */
    fun updateIntimacy(intimacy: Int) {
        roleContact.value?.intimacy = intimacy
    }

    /** Collects ([like] true) or un-collects the role and tells every screen showing it. */
    fun setFavorite(scriptId: String?, like: Boolean) {
        if (scriptId.isNullOrEmpty()) return
        launchRequest({
            checkData(NetApi.setScriptFollow(scriptId, if (like) 1 else 0))
            val follow = if (like) 1 else 0
            scriptBean.value?.follow = follow
            simpleScriptBean.value?.follow = follow
            scriptLike.postValue(like)
            LiveEventBus.get<ScripLikeBean>(LiveEventKeys.script_script_like_refresh)
                .post(ScripLikeBean(scriptId, like))
        })
    }

    /** Saves the identity the role talks to; the stored settings are posted to scriptUserInfoBean. */
    fun updateScriptUserInfo(info: ScriptUserInfoBean) {
        launchRequest({
            val response = checkData(
                NetApi.saveScriptUserSetting(info.role_id, info.name, info.gender, info.setting)
            )
            scriptUserInfoBean.postValue(response.data ?: info)
            // The chat screen reloads the settings on this event.
            LiveEventBus.get<Boolean>(LiveEventKeys.script_user_info_refresh).post(true)
        })
    }

    override fun onCleared() {
        scriptBean.removeObserver(scriptIdObserver)
        simpleScriptBean.removeObserver(scriptIdObserver)
        super.onCleared()
    }
}
