/*
 * Backs the home screen by paging through a script list, loading script details and user info, and
 * refreshing domain and level config. loadHomeMaterialList drives paging: a refresh resets to page
 * 1 and also requests domains and intimacy config, while a load-more moves to the next page.
 * Results and success flags are posted to LiveData for observers, and the refresh flag, readable
 * through getRefresh, records which kind of load ran last.
 */
package com.melnobex.qifo.viewmodel

import androidx.lifecycle.MutableLiveData
import cache.DomainCache
import account.AccountStore
import com.asjk.common.net.data.checkData
import com.melnobex.qifo.model.ScriptBean
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.utils.UserInfoUtils
import com.melnobex.qifo.utils.manager.LevelManager

class HomeViewModel : BaseEventUpViewModel() {

    /**
     * Page number starting at 1; each load-more adds one before its request, so after a refresh
     * the next load-more asks for page 2.
     */
    var nowPage = 1
    var scriptBeanList = MutableLiveData<MutableList<ScriptBean>>()
    var getHomeScriptListSuccess = MutableLiveData<Boolean>()
    var pageSize = 10

    private var refresh = true
    var scriptBean = MutableLiveData<ScriptBean>()
    /**
     * Starts true; only a domain response with non-null data sets it false, so later refreshes
     * skip the domain request.
     */
    var needDomainList = true

    fun loadHomeMaterialList(isRefresh: Boolean) {
        refresh = isRefresh
        if (isRefresh) {
            getDomainList()
            getIntimacyConfig()
            nowPage = 1
        } else {
            nowPage++
        }
        launchRequest({
            val result = checkData(NetApi.getHomeScriptList(nowPage, pageSize))
            // Posts only the items of the requested page, not a list merged with earlier pages.
            scriptBeanList.postValue(result.data as MutableList<ScriptBean>?)
            getHomeScriptListSuccess.postValue(true)
        }, {
            getHomeScriptListSuccess.postValue(false)
        }, isShowDialog = isRefresh, isShowError = true)
    }

    fun getScriptDetailInfo(scriptId: String?) {
        // A null or empty id returns without sending a request or posting a value.
        if (scriptId.isNullOrEmpty()) return
        launchRequest({
            val result = checkData(NetApi.getScriptDetail(scriptId))
            scriptBean.postValue(result.data)
        }, isShowDialog = true, isShowError = true)
    }


    fun getRefresh(): Boolean {
        return refresh
    }

    fun setRefresh(value: Boolean) {
        refresh = value
    }

    fun postDomainFail(list: List<String>) {
        launchRequest({
            val failStr = list.joinToString(",")
            checkData(NetApi.postDomainFail(failStr))
        })
    }

    fun getDomainList() {
        if (!needDomainList) {
            return
        }

        launchRequest({
            val result = checkData(NetApi.getDomains())
            result.data?.let {
                DomainCache.setDomainList(it)
                needDomainList = false
            }
        })
    }

    fun getIntimacyConfig() {
        launchRequest({
            val result = checkData(NetApi.getIntimacyConfig())
            LevelManager.INSTANCE.saveConfig(result.data?.level, result.data?.stage)
        })

    }

    fun getUserInfo() {
        val userInfo = AccountStore.userInfo
        // Without a token the user info is cleared and no request is sent; with one, a failed
        // request falls back to SaveUserInfoOnError.
        if (userInfo?.token.isNullOrEmpty()) {
            UserInfoUtils.updateUserInfo(null)
        } else {
            launchRequest({
                val res = checkData(NetApi.getUserInfo())
                res.data?.let {
                    UserInfoUtils.updateUserInfo(it)
                }
            }, SaveUserInfoOnError, isLoading = true)
        }

    }


    // On a failed request, re-applies the locally stored user info.
    private object SaveUserInfoOnError : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            AccountStore.userInfo?.let { UserInfoUtils.updateUserInfo(it) }
        }

    }
}
