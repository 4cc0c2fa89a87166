/*
 * A Robolectric test of app start. It drives SplashActivity until it launches MainActivity, then
 * starts that intent, opens the library tab and waits for the category tabs. Finally it prints the
 * visible texts and writes a PNG of the window. Native graphics mode lets the window draw into a
 * real bitmap.
 */
package com.melnobex.qifo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: splash, then the main screen with data from the stand-in server (README's start command). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test fun splashReachesMainWithLibraryCategories() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // idleUntil polls until the splash has started an activity. That same intent then builds
        // MainActivity, so its extras carry over.
        idleUntil(what = "MainActivity started") { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        main.binding.tvTabLibrary.performClick()
        var tabs: TabLayout? = null
        idleUntil(what = "library categories") {
            tabs = main.findViewById(R.id.tab_layout)
            (tabs?.tabCount ?: 0) > 0
        }
        // The tab order is asserted exactly, so any reordering of the categories fails the test.
        val names = (0 until tabs!!.tabCount).map { tabs!!.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("古风", "校园", "都市", "奇幻"), names)

        val root: View = main.window.decorView
        println("main screen texts: " + shownTexts(root) + " tabs: " + names)
        // coerceAtLeast(1) stops createBitmap from throwing when the decor view has zero width or
        // height.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target").mkdirs()
        File("target/main-screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
