package com.melnobex.qifo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** Invitation data: the share link for the QR code, the user's invite code and the reward text. */
data class InviteRuleBean(
    val shareUrl: String? = null,
    val code: String? = null,
    val bind_reward: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InviteRuleBean> {
        override fun createFromParcel(source: Parcel): InviteRuleBean =
            Gson().fromJson(source.readString(), InviteRuleBean::class.java)

        override fun newArray(size: Int): Array<InviteRuleBean?> = arrayOfNulls(size)
    }
}
