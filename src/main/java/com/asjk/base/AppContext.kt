package com.asjk.base

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The one application-context holder. Set in AppApplication.onCreate; before that it falls back
 * to the application blankj finds for the running process.
 */
object AppContext {
    private var appContext: Context? = null

    var context: Context
        get() = appContext ?: Utils.getApp().also { appContext = it }
        set(value) {
            appContext = value.applicationContext ?: value
        }
}
