package com.melnobex.qifo

import android.content.Context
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
        super.onCreate()
        // ARouter keeps the Application it was first started with in a static; each test has a new one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
    }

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
