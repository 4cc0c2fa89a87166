/*
 * Drives the feedback screen end to end under Robolectric against StubServer. Each test starts
 * from a reset server and a device login, opens the screen through the router, and acts through
 * its binding. The first test fills the form, picks images through the screen's picker and checks
 * the phone rule. It then reads the stored feedback back from the server and reopens the screen to
 * find it in history. The second test feeds an oversized file and an unreadable content Uri, then
 * makes the submit fail by resetting the server. Taps that follow other taps first wait out the
 * click guard.
 */
package com.melnobex.qifo

import account.AccountStore
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.melnobex.qifo.view.FeedBackActivity
import com.melnobex.qifo.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.io.FileNotFoundException

/** Feedback: history or empty view, form, images, phone rule, submit, failure. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackTest {
    /**
     * The Robolectric application: it is cast to AppApplication in setup, holds the cache dir
     * where test images are written, and records started activities.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One StubServer instance shared by the whole run, so each test resets it before logging in.
     */
    private val server = StubServer.shared()
    /**
     * Joins the texts that shownTexts finds in the latest toast's view. It is null when no toast
     * has been shown since the last ShadowToast.reset(), which lets the phone loop wait for a
     * fresh toast.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { shownTexts(it).joinToString() }

    /**
     * Order matters here. The server is reset first so the device login registers a fresh user,
     * and the app is initialised before the login request. The test then idles until a token is
     * stored.
     */
    @Before fun login() {
        server.reset()
        (app as AppApplication).initAll()
        MainViewModel().deviceLogin()
        idleUntil(what = "token") { AccountStore.token != null }
    }

    private fun open(): FeedBackActivity {
        // Navigates by route, as the app does; Robolectric records the resulting Intent instead of
        // launching it.
        ARouter.getInstance().build("/app/FeedBackActivity").navigation()
        // Builds the activity from that recorded Intent and takes it to resumed and visible, so
        // checks on view positions have a layout to read.
        return Robolectric.buildActivity(FeedBackActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    /** Picks [uri] through the screen's picker. */
    private fun pick(a: FeedBackActivity, uri: Uri) {
        // Waits out the click guard before tapping the add key, so back-to-back picks are not
        // dropped.
        waitClickGuard()
        a.binding.ivAddImage.performClick()
        // The picker is started for a result; its request is read back and answered with RESULT_OK
        // and a data Uri, as a gallery would answer.
        val req = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Writes a 300×200 solid-colour PNG into the cache dir and returns the file; distinct names
     * keep the picked images apart.
     */
    private fun image(name: String, color: Int) = File(app.cacheDir, name).also { f ->
        val bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Idles the looper until more than 550 ms of wall-clock time has passed since the call, so the
     * next tap is not ignored as a repeat.
     */
    private fun waitClickGuard() {
        val t0 = System.currentTimeMillis()
        idleUntil(what = "click guard") { System.currentTimeMillis() - t0 > 550 }
    }

    @Test fun userSendsFeedbackWithTwoImagesAndFindsItInHistory() {
        val a = open()
        idleUntil(what = "empty view") { a.binding.tvNoContent.visibility == View.VISIBLE }
        assertEquals("感谢您使用 qifo", a.binding.tvThank.text.toString())
        assertEquals("确认提交", a.binding.afterSubmit.text.toString())
        assertFalse(a.binding.afterSubmit.isEnabled)
        a.binding.etIme.setText("聊天页偶尔卡顿")
        // The counter shows the text length against 200: the seven-character description gives
        // 7/200, and any non-empty text enables submit.
        assertEquals("7/200", a.binding.tvDescriptionCount.text.toString())
        assertTrue(a.binding.afterSubmit.isEnabled)

        val slots = listOf(a.binding.iv3, a.binding.iv4, a.binding.iv5)
        // Red, green and blue images fill slots iv3, iv4 and iv5 in turn; once all three are
        // filled, the add key is hidden.
        for ((i, c) in listOf(0xFFFF0000, 0xFF00FF00, 0xFF0000FF).withIndex()) {
            pick(a, Uri.fromFile(image("p$i.png", c.toInt())))
            idleUntil(what = "image $i") { slots[i].visibility == View.VISIBLE }
        }
        assertEquals(View.GONE, a.binding.ivAddImage.visibility)
        // Deleting the first image shifts the rest down: the last slot empties, and the add key
        // comes back to the right of the second slot.
        a.binding.ivDeleteImage1.performClick()
        idleUntil(what = "add key after two images") {
            slots[2].visibility == View.GONE && a.binding.ivAddImage.visibility == View.VISIBLE &&
                a.binding.ivAddImage.left > slots[1].right
        }

        // The phone rule: 11 digits starting with 1.
        for (bad in listOf("1380013800", "23800138000")) {
            // 1380013800 has ten digits and 23800138000 starts with 2, so each must raise the
            // phone toast. The toast is reset after each one so the next wait sees a new toast.
            waitClickGuard()
            a.binding.etPhone.setText(bad)
            a.binding.afterSubmit.performClick()
            idleUntil(what = "phone toast") { toast() == "请输入正确手机号" }
            ShadowToast.reset()
        }
        // A rejected phone number leaves submit enabled for another try.
        assertTrue(a.binding.afterSubmit.isEnabled)
        waitClickGuard()
        a.binding.etPhone.setText("13800138000")
        a.binding.afterSubmit.performClick()
        // Submit is disabled as soon as the tap is handled, before the server answers.
        assertFalse(a.binding.afterSubmit.isEnabled)
        idleUntil(what = "closed") { a.isFinishing }
        assertEquals("意见反馈已提交", toast())
        // Exactly one entry is stored for this user. It holds the text, the phone and two images,
        // since one of the three was deleted.
        val stored = server.feedback(server.uidOf(AccountStore.token)).single()
        assertEquals("聊天页偶尔卡顿", stored.content)
        assertEquals("13800138000", stored.phone)
        assertEquals(2, stored.images.size)

        val b = open()
        // On the second visit the history list is filled, so the button shows its history label.
        // Tapping it switches to the form with submit disabled and the history hidden.
        idleUntil(what = "history") { b.binding.rvHistory.childCount == 1 }
        assertTrue(shownTexts(b.binding.rvHistory).contains("聊天页偶尔卡顿"))
        assertEquals("去反馈", b.binding.afterSubmit.text.toString())
        b.binding.afterSubmit.performClick()
        assertEquals("确认提交", b.binding.afterSubmit.text.toString())
        assertFalse(b.binding.afterSubmit.isEnabled)
        assertEquals(View.INVISIBLE, b.binding.rvHistory.visibility)
    }

    @Test fun oversizedUnreadableImageIsRefusedAndFailedSubmitEnablesButtonAgain() {
        val a = open()
        idleUntil(what = "empty view") { a.binding.tvNoContent.visibility == View.VISIBLE }
        // 1048577 bytes is one byte over 1048576, so the size toast must appear and no slot is
        // filled.
        pick(a, Uri.fromFile(File(app.cacheDir, "big.png").apply { writeBytes(ByteArray(1048577)) }))
        idleUntil(what = "size toast") { toast() == "图片最大不能超过1M" }
        assertEquals(View.GONE, a.binding.iv3.visibility)
        // a picked image whose provider is gone maps to no file: it is left out, with no crash
        var crash: Throwable? = null
        // An exception that escapes on the test thread while the picked Uri is handled is caught
        // here, so the test can assert there was none. The handler is cleared afterwards.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        val gone = Uri.parse("content://gone/1")
        // Opening this Uri throws FileNotFoundException, as it would for a provider that has been
        // removed.
        shadowOf(app.contentResolver).registerInputStreamSupplier(gone) { throw FileNotFoundException() }
        pick(a, gone)
        waitClickGuard()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(null, crash)
        assertEquals(View.GONE, a.binding.iv3.visibility)

        a.binding.etIme.setText("x")
        a.binding.etPhone.setText("13800138000")
        server.reset() // the server forgets the user: the submit fails
        a.binding.afterSubmit.performClick()
        // After the failed request the button is enabled again and the screen stays open, so the
        // user can retry.
        idleUntil(what = "button enabled again") { a.binding.afterSubmit.isEnabled }
        assertFalse(a.isFinishing)
    }
}
