/*
 * Runs this screen's network calls and publishes their results through LiveData fields that
 * observers read. deviceLogin starts the login chain: with no stored token it logs in by device,
 * stores the returned user, sets the shared activation flag on DataReportInterface, then fetches
 * user info and sends the login report; with a token it goes straight to user info. getUserInfo
 * and getEntryPackage call the server only when AccountStore.userInfo holds a token, and otherwise
 * reset their result.
 */
package com.melnobex.qifo.viewmodel

import account.AccountStore

import toast.showToast

import android.net.ConnectivityManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.asjk.base.AppContextHolder
import com.asjk.base.bean.UserInfo
import com.asjk.common.basic.BaseViewModel
import com.asjk.common.bean.DataReportInterface
import com.asjk.common.net.data.checkData
import com.asjk.common.net.data.checkDataNot401
import com.asjk.common.net.interceptor.HttpConfig
import com.google.gson.Gson
import com.melnobex.qifo.model.EntryPackageBean
import com.melnobex.qifo.model.ScriptSaveModel
import com.melnobex.qifo.model.VersionData
import com.melnobex.qifo.net.NetApi
import com.melnobex.qifo.utils.DraftStore
import com.melnobex.qifo.utils.UserInfoUtils

import com.blankj.utilcode.util.LogUtils

class MainViewModel : BaseViewModel(), DataReportInterface {

    /**
     * Posted only when the version response carries data, so a null payload leaves the last value
     * in place.
     */
    var versionData = MutableLiveData<VersionData>()

    override fun checkNet(): Boolean {
        val connectivityManager = ContextCompat.getSystemService(
            AppContextHolder.context, ConnectivityManager::class.java
        )
        // Without a connectivity service the network is assumed to be available
        if (connectivityManager != null) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // No active network, or one that is not connected, shows a toast and returns false.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                showToast("请检查网络")
                return false
            }
        }
        return true
    }

    fun getVersionIndex() {
        execute({
            checkData<VersionData?>(NetApi.getVersionIndex()).data?.apply {
                versionData.postValue(this)
            }
        })
    }

    override fun getOaid(): String {
        return AccountStore.getOaid {}
    }


    /**
     * True only while the activation request runs; both the success and failure paths reset it, so
     * a failed call cannot leave it set.
     */
    var activationIng = false
    //上报激活
    override fun postActivation() {
        LogUtils.d("tag---------激活接口调用")
        execute({
            activationIng = true
            checkDataNot401<String?>(NetApi.postActivation())?.let {
                LogUtils.d("tag---------激活成功${Gson().toJson(it)}")
            }
            // Runs whenever checkDataNot401 returns without throwing, even if it returned null.
            postActivationRequestSuccess()
            activationIng = false
        },{
            activationIng = false
            LogUtils.d("tag-------------------------激活失败${Gson().toJson(it)}")
        }, false)
    }


    override fun getHeader(): String {
        return HttpConfig.header
    }

    override fun deviceLogin() {


        // Only a missing or empty token triggers the device login request.
        if (AccountStore.token.isNullOrEmpty()){
            LogUtils.d("tag---------设备登录接口调用")
            execute({
                checkDataNot401<UserInfo?>(NetApi.deviceLogin())?.let {
                    it.data?.let { userInfo ->
                        UserInfoUtils.updateUserInfo(userInfo)
                    }
                    // Set even when the response has no user data, since only a non-null response
                    // is required.
                    DataReportInterface.postActivationRequestSuccess = true
                    LogUtils.d("tag---------设备号登录成功")
                    getUserInfo()
                    postLoginReportRequest() // now with the new token
                }
            }, {
                LogUtils.d("tag----设备号登录失败" +  Gson().toJson(it))
            },false, true)
        }else{
            // With a token already stored, no login report is sent from here.
            DataReportInterface.postActivationRequestSuccess = true
            getUserInfo()
        }

    }

    fun getUserInfo() {
        val token = AccountStore.userInfo?.token
        // An empty token clears the stored user instead of asking the server.
        if (token.isNullOrEmpty()) {
            UserInfoUtils.updateUserInfo(null)
        }else {
            execute({
                val result = checkData<UserInfo>(NetApi.getUserInfo())
                result.data?.let {
                    UserInfoUtils.updateUserInfo(it)
                }
            }, {
                // On failure the cached userInfo is applied again, so observers still get the last
                // known user.
                AccountStore.userInfo?.let {
                    UserInfoUtils.updateUserInfo(it)
                }
            }, true)
        }
    }

    fun getEntryPackage() {
        val token = AccountStore.userInfo?.token
        if (token.isNullOrEmpty()) {
            // Posting null tells observers there is no package while logged out.
            entryPackageBean.postValue(null)
        }else {
            execute({
                val data = checkData<EntryPackageBean>(NetApi.getEntryPackage()).data
                data?.let {
                    // Stamps the package with the device clock in milliseconds at the moment it
                    // arrives.
                    it.phoneTime = System.currentTimeMillis()
                }
                // Posted even when data is null, so a missing package clears the previous value.
                entryPackageBean.postValue(data)
            })
        }
    }

    fun postEntryClose() {
        execute({
            checkData<Any?>(NetApi.postEntryClose())
        })
    }

    var entryPackageBean = MutableLiveData<EntryPackageBean?>()


    //上报登录
    override fun postLoginReport() {
        execute({
            checkDataNot401<Any?>(NetApi.postLoginReport())
            postLoginReportRequestSuccess()
        }, showError = false)
    }

    /**
     * This and the overrides below only call super and change no behavior.
     */
    override fun postActivationRequest() {
        super.postActivationRequest()
    }

    override fun postActivationRequestSuccess() {
        super.postActivationRequestSuccess()
    }

    override fun postActivationRequestFail() {
        super.postActivationRequestFail()
    }

    override fun postLoginReportRequest() {
        super.postLoginReportRequest()
    }

    override fun postLoginReportRequestSuccess() {
        super.postLoginReportRequestSuccess()
    }

    override fun checkHeader() {
        super.checkHeader()
    }

    override fun getToken(): String? {
        return AccountStore.token
    }

    val draftScriptBean = MutableLiveData<ScriptSaveModel?>()

    fun getDraftScript() {
        execute({
            // The draft is read inside execute, and the empty failure lambda drops any error
            // without posting.
            draftScriptBean.postValue(DraftStore.getDraftScript())
        }, {

        })
    }
}
