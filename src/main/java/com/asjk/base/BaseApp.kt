package com.asjk.base

import android.content.Context

/** Another name for [AppContext.context]. */
object BaseApp {
    val context: Context
        get() = AppContext.context
}
