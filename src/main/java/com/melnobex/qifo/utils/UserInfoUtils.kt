package com.melnobex.qifo.utils

import account.AccountStore
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.asjk.base.bean.UserInfo
import com.google.gson.Gson

/**
 * Saves or clears the current user in the one user store ([AccountStore]) and tells the
 * observers of [userInfoLiveData] (exts.observeUserInfo).
 */
object UserInfoUtils {

    private val userInfoData: MutableLiveData<UserInfo?> by lazy { MutableLiveData(AccountStore.userInfo) }

    /** The current user; every save emits, also when the same object was changed in place. */
    val userInfoLiveData: LiveData<UserInfo?>
        get() = userInfoData

    /** null clears the stored user (and with it the token). */
    fun updateUserInfo(userInfo: UserInfo?) {
        AccountStore.userInfo = userInfo?.let { keepToken(it) }
        val current = AccountStore.userInfo
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userInfoData.value = current
        } else {
            userInfoData.postValue(current)
        }
    }

    /**
     * The user-info reply may come without the token that the login reply carried; the token is
     * then kept from the stored user, since the request header and later checks read it there.
     */
    private fun keepToken(userInfo: UserInfo): UserInfo {
        val storedToken = AccountStore.token
        if (!userInfo.token.isNullOrEmpty() || storedToken.isNullOrEmpty()) return userInfo
        val gson = Gson()
        val json = gson.toJsonTree(userInfo).asJsonObject
        json.addProperty("token", storedToken)
        return gson.fromJson(json, UserInfo::class.java)
    }
}

