package com.melnobex.qifo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A role the user creates or edits (also its draft). `tag` and `role_category` are
 * comma-separated; `adv_setting` is "open" or "close"; `is_caogao` 1 marks a draft; `id` is set
 * when an existing role is saved again; `status_name`/`reason` are the review state the server
 * reports ("审核失败" with its reason).
 */
data class ScriptSaveModel(
    var name: String? = null,
    var role_setting: String? = null,
    var open_remark: String? = null,
    var tag: String? = null,
    var category: String? = null,
    var gender: String? = null,
    var intro: String? = null,
    var role_category: String? = null,
    var role_intro: String? = null,
    var role_style: String? = null,
    var adv_setting: String? = null,
    var img_url: String? = null,
    var id: String? = null,
    var is_caogao: Int = 0,
    var status_name: String? = null,
    var reason: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScriptSaveModel> {
        override fun createFromParcel(source: Parcel): ScriptSaveModel =
            Gson().fromJson(source.readString(), ScriptSaveModel::class.java)

        override fun newArray(size: Int): Array<ScriptSaveModel?> = arrayOfNulls(size)
    }
}
