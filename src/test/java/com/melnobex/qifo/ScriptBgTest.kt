/*
 * Drives the chat background flow end to end under Robolectric against the stub server, after a
 * device login in the @Before step. The first test opens role 1001's detail page and enters its
 * chat. It then feeds a solid green PNG through the photo picker and the real uCrop page, previews
 * it and saves it. It checks that the chat's centre pixel turns green, stays green when the chat
 * is reopened, and stops being green once the default is saved. The second test starts the
 * settings page with extras directly to cover preview by stored string, a failed crop and closing
 * by an outside tap.
 */
package com.melnobex.qifo

import account.AccountStore
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.BgCacheUtils
import com.melnobex.qifo.utils.manager.ScriptBgManager
import com.melnobex.qifo.view.ImageDetailActivity
import com.melnobex.qifo.view.ScriptBgSettingActivity
import com.melnobex.qifo.view.ScriptDetailActivity
import com.melnobex.qifo.view.ScriptTalkActivity
import com.melnobex.qifo.viewmodel.MainViewModel
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Chat background and image preview: pick, crop, preview, save; the chat follows. */
@RunWith(RobolectricTestRunner::class)
class ScriptBgTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Resetting the server and re-running initAll before logging in gives each test an empty
     * account state; the wait is needed because the token only appears once the login's network
     * work has finished.
     */
    @Before fun login() {
        StubServer.shared().reset()
        (app as AppApplication).initAll()
        MainViewModel().deviceLogin()
        idleUntil(what = "login") { AccountStore.token != null }
    }

    /**
     * The default intent is whatever the app started last, so start must follow the click that
     * launched the activity; a second start with no new launch would get a later or null intent.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent? = shadowOf(app).nextStartedActivity) =
        Robolectric.buildActivity(c, i).setup().visible().get()

    /** Waits, letting the clock run (the chat loads its background after a delay), until [ok] holds for it. */
    private fun chatBg(a: ScriptTalkActivity, ok: (Int) -> Boolean) = idleUntil(what = "chat background") {
        // Advancing the paused main looper 50 ms per round moves Robolectric's clock so delayed
        // posts run; the plain idle() inside idleUntil only runs tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        (a.binding.ivScriptBg.drawable as? BitmapDrawable)?.bitmap?.let { ok(it.getPixel(it.width / 2, it.height / 2)) } == true
    }

    /**
     * Reads the visible texts of the latest toast's view and joins them, giving an empty string
     * when there is no toast or no view so comparisons never deal with null.
     */
    @Suppress("DEPRECATION")
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { shownTexts(it).joinToString() } ?: ""

    /**
     * Pure green (0,255,0) passes; any pixel with red of 80 or more, or green of 150 or less,
     * fails.
     */
    private fun isGreen(c: Int) = Color.green(c) > 150 && Color.red(c) < 80

    @Test fun customBackgroundReachesChatAndDefaultClearsIt() {
        ARouterUtils.toScriptDetail("1001", null)
        val detail = start(ScriptDetailActivity::class.java)
        // The role must be loaded before flChat is clicked, because the detail page starts no chat
        // without it.
        idleUntil(what = "details") { detail.viewModel?.scriptBean?.value != null }
        detail.binding.flChat.performClick()
        // The chat intent is kept so the same chat can be reopened later with identical extras.
        val chatIntent = shadowOf(app).nextStartedActivity
        val chat = start(ScriptTalkActivity::class.java, chatIntent)
        // Baseline: before any custom choice the chat's background is not green.
        chatBg(chat) { !isGreen(it) }

        chat.binding.tvMoreBg.performClick()
        val bg = start(ScriptBgSettingActivity::class.java)
        // The 300x400 solid green PNG in the cache dir is the picked photo, and its colour is what
        // the later chat checks look for.
        val mine = File(app.cacheDir, "mine.png")
        mine.outputStream().use {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        bg.binding.flAdd.performClick()
        val ask = shadowOf(bg).lastRequestedPermission // refused: the system photo picker opens
        bg.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        val pick = shadowOf(bg).nextStartedActivityForResult
        // The picker result carries the PNG's file URI, after which the page starts a crop for a
        // result.
        shadowOf(bg).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(mine)))
        val crop = shadowOf(bg).nextStartedActivityForResult
        // The crop must be launched for a result under request code 69 before the test runs uCrop
        // itself.
        assertEquals(69, crop.requestCode)
        val cropPage = start(UCropActivity::class.java, crop.intent)
        // Running the real UCropActivity and forwarding its result code and intent gives the page
        // an actual cropped file, after which the large user preview is visible.
        shadowOf(bg).receiveResult(crop.intent, shadowOf(cropPage).resultCode, shadowOf(cropPage).resultIntent)
        assertEquals(View.VISIBLE, bg.binding.ivUserBgBig.visibility)

        // Tapping the large preview opens ImageDetailActivity, and once its image has loaded, a
        // tap on the image closes it.
        bg.binding.ivUserBgBig.performClick()
        val preview = start(ImageDetailActivity::class.java)
        idleUntil(what = "preview") { preview.binding.ivImg10.drawable != null }
        preview.binding.ivImg10.performClick()
        assertTrue(preview.isFinishing)

        // Selecting the user tile and then saving must show the success toast and finish the page,
        // and the chat that is already open picks up the new background without being recreated.
        bg.binding.ivBgUser.performClick()
        bg.binding.tvSaveBg.performClick()
        idleUntil(what = "toast") { toast() == "对话背景设置成功" }
        assertTrue(bg.isFinishing)
        chatBg(chat, ::isGreen)
        val again = start(ScriptTalkActivity::class.java, chatIntent) // reopened chat keeps it
        chatBg(again, ::isGreen)

        again.binding.tvMoreBg.performClick()
        val bg2 = start(ScriptBgSettingActivity::class.java)
        assertEquals(View.VISIBLE, bg2.binding.bgStrokeUser.visibility) // the stored one, selected
        // Choosing the default and saving removes the cached custom image for role 1001, stores
        // the role's own img_url as the background path, and turns the open chat non-green again.
        bg2.binding.ivBgDefault.performClick()
        bg2.binding.tvSaveBg.performClick()
        chatBg(again) { !isGreen(it) }
        assertNull(BgCacheUtils.getCacheBg("1001"))
        assertEquals(chat.scriptBean!!.img_url, ScriptBgManager.getBgPath("1001"))
    }

    /**
     * Starts the settings page directly with scriptId, defaultBg and userBg extras, and with a
     * userBg present the user tile shows as selected.
     */
    @Test fun storedBackgroundPreviewsByStringFailedCropToastsOutsideTapCloses() {
        val i = Intent(app, ScriptBgSettingActivity::class.java).putExtra("scriptId", "1001")
            .putExtra("defaultBg", "d").putExtra("userBg", "u")
        val bg = start(ScriptBgSettingActivity::class.java, i)
        assertEquals(View.VISIBLE, bg.binding.bgStrokeUser.visibility)
        bg.binding.ivUserBgBig.performClick()
        // The preview is opened with the stored string passed as imgString rather than with a
        // file.
        assertEquals("u", shadowOf(app).nextStartedActivity.getStringExtra("imgString"))

        // The crop is run on a file that does not exist, and the test expects the resulting crop
        // failure to be reported by a toast starting with the failure prefix.
        bg.cropImage(Uri.fromFile(File(app.cacheDir, "none.png")))
        val crop = shadowOf(bg).nextStartedActivityForResult
        val cropPage = start(UCropActivity::class.java, crop.intent)
        shadowOf(bg).receiveResult(crop.intent, shadowOf(cropPage).resultCode, shadowOf(cropPage).resultIntent)
        idleUntil(what = "toast") { toast().startsWith("裁剪失败: ") }
        // A tap on the root layout outside the content finishes the page.
        bg.binding.rootLayout.performClick()
        assertTrue(bg.isFinishing)
    }
}
