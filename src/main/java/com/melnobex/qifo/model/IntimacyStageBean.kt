package com.melnobex.qifo.model

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.google.gson.Gson

/**
 * The user's intimacy with one role. `double_card_time` is the end of the running double card and
 * `server_time` the server's clock when it answered, both in seconds; `remainTime` is the double
 * card's time left in milliseconds, counted from the moment `initBaseTime()` was called.
 */
data class IntimacyStageBean(
    var intimacy: Int = 0,
    val double_card_time: Long? = null,
    val server_time: Long? = null
) : Parcelable {

    @Transient
    private var baseElapsed: Long = 0L

    /** Marks now as the moment the server's `server_time` stands for. */
    fun initBaseTime() {
        baseElapsed = SystemClock.elapsedRealtime()
    }

    val remainTime: Long
        get() {
            val end = double_card_time ?: return 0L
            val now = server_time ?: return 0L
            val passed = if (baseElapsed > 0L) SystemClock.elapsedRealtime() - baseElapsed else 0L
            return ((end - now) * 1000L - passed).coerceAtLeast(0L)
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IntimacyStageBean> {
        override fun createFromParcel(source: Parcel): IntimacyStageBean =
            Gson().fromJson(source.readString(), IntimacyStageBean::class.java)

        override fun newArray(size: Int): Array<IntimacyStageBean?> = arrayOfNulls(size)
    }
}
