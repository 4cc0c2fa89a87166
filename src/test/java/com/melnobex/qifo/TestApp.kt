package com.melnobex.qifo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.asjk.common.net.interceptor.HttpConfig
import com.bumptech.glide.Glide
import stubserver.StubServer
import java.io.File
import java.net.JarURLConnection

/**
 * The host's part of the app under Robolectric: starts the stand-in server in-process, points the
 * base-URL setting at it, and seeds ARouter's route cache (on a device ARouter scans the APK's dex
 * for its route tables; Robolectric has none) before the app's own start-up runs ARouter.init.
 */
class TestApp : AppApplication() {
    override fun onCreate() {
        HttpConfig.baseUrl = StubServer.startShared()
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routeClasses())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        Glide.tearDown() // Glide, too, keeps the first test's application
        // The last test's screens still listen on the app's static event bus: end them, as leaving would.
        shown.forEach { (it.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED }
        shown.clear()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { if (a is ComponentActivity) shown += a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        super.onCreate()
        // ARouter keeps the Application it was first started with in a static; each test has a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }

    companion object { private val shown = mutableListOf<ComponentActivity>() }

    private fun routeClasses(): Set<String> {
        val pkg = "com/alibaba/android/arouter/routes"
        val out = sortedSetOf<String>()
        for (url in javaClass.classLoader!!.getResources(pkg)) {
            val names = when (url.protocol) {
                "file" -> File(url.toURI()).list()!!.toList()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList()
                    .map { it.name }.filter { it.startsWith("$pkg/") }.map { it.substringAfterLast('/') }
                else -> emptyList()
            }
            names.filter { it.endsWith(".class") && '$' in it }
                .forEach { out += pkg.replace('/', '.') + "." + it.removeSuffix(".class") }
        }
        return out
    }
}
