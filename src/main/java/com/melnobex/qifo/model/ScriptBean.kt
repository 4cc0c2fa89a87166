package com.melnobex.qifo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One role ("script") as the server sends it in lists and in the detail reply.
 * Counts come as strings; `follow` is 1 when the user has collected the role; `tag` is a
 * comma-separated tag string.
 */
data class ScriptBean(
    val id: String? = null,
    val uid: String? = null,
    val name: String? = null,
    val title: String? = null,
    val intro: String? = null,
    val img_url: String? = null,
    val smallUrl: String? = null,
    val head_img: String? = null,
    val author: String? = null,
    val open_remark: String? = null,
    val tag: String? = null,
    var follow: Int? = null,
    val msg_num: String? = null,
    val fans_num: String? = null,
    val chat_num: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScriptBean> {
        override fun createFromParcel(source: Parcel): ScriptBean =
            Gson().fromJson(source.readString(), ScriptBean::class.java)

        override fun newArray(size: Int): Array<ScriptBean?> = arrayOfNulls(size)
    }
}
