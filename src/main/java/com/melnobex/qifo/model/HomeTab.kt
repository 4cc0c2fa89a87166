package com.melnobex.qifo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A category tab of the role library: its title and the id its role list is asked by. */
data class HomeTab(
    val name: String = "",
    val id: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeTab> {
        override fun createFromParcel(source: Parcel): HomeTab =
            Gson().fromJson(source.readString(), HomeTab::class.java)

        override fun newArray(size: Int): Array<HomeTab?> = arrayOfNulls(size)
    }
}
