package com.asjk.base

import android.content.Context

/** Another name for [AppContext.context]. */
object AppContextHolder {
    val context: Context
        get() = AppContext.context
}
