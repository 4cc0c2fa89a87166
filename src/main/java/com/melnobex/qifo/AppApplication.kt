package com.melnobex.qifo

import com.alibaba.android.arouter.launcher.ARouter
import com.asjk.base.AppContext
import com.asjk.base.BaseApplication
import com.blankj.utilcode.util.Utils
import com.melnobex.qifo.utils.manager.LevelManager
import com.orhanobut.hawk.Hawk
import helper.PrivacyManager

/**
 * The app. Local storage is ready from the start; the rest ([initAll]) starts once the privacy
 * agreement is given: here when it was given before, otherwise from the splash.
 */
open class AppApplication : BaseApplication() {

    private var routerReady = false

    override fun onCreate() {
        super.onCreate()
        application = this
        AppContext.context = this
        // The agreement flag lives in Hawk, so Hawk is built before it is read.
        Hawk.init(this).build()
        if (PrivacyManager.isAgreed()) initAll()
    }

    /** Starts storage, the utils, the router and the level rules; safe to call more than once. */
    fun initAll() {
        if (!Hawk.isBuilt()) Hawk.init(this).build()
        Utils.init(this)
        if (!routerReady) {
            ARouter.init(this)
            routerReady = true
        }
        AppContext.context = this
        LevelManager.INSTANCE.loadFromHawk()
    }

    companion object {
        lateinit var application: AppApplication
    }
}
