package com.melnobex.qifo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The user's own settings for one role: the identity the role talks to (`name`, `gender`,
 * `setting` = self-introduction) and the chat background `userBg` (null = the role's image).
 */
data class ScriptUserInfoBean(
    var role_id: String? = null,
    var name: String? = null,
    var gender: String? = null,
    var setting: String? = null,
    var userBg: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScriptUserInfoBean> {
        override fun createFromParcel(source: Parcel): ScriptUserInfoBean =
            Gson().fromJson(source.readString(), ScriptUserInfoBean::class.java)

        override fun newArray(size: Int): Array<ScriptUserInfoBean?> = arrayOfNulls(size)
    }
}
