package com.asjk.common.net.interceptor

import android.app.Activity
import com.asjk.common.net.RetrofitClient

/** Prepares the http layer when the first screen starts. */
object X1 {
    @JvmStatic
    fun i(activity: Activity) {
        RetrofitClient.getInstance(activity.applicationContext)
    }
}
