package com.asjk.base

import android.app.Application
import android.content.Context

/** Base of the app's Application: registers itself as [instance] and as [AppContext.context]. */
open class BaseApplication : Application() {

    val context: Context
        get() = AppContext.context

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.context = this
    }

    companion object {
        lateinit var instance: BaseApplication
            private set
    }
}
