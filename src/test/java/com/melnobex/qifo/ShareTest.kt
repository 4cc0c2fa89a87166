/*
 * Tests the invite sharing screen, opened through ARouter with an InviteRuleBean and no server
 * calls. Native graphics mode lets the QR bitmap be decoded with ZXing and the saved poster be
 * read back from MediaStore. The first test decodes the QR code back to the invite URL, copies the
 * code and saves the poster, then checks that a second save adds no new image. The second test
 * covers a bean without a code and a poster laid out at zero size.
 */
package com.melnobex.qifo

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.content.ContentUris
import android.provider.MediaStore.Images.Media
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.melnobex.qifo.model.InviteRuleBean
import com.melnobex.qifo.view.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Share / invite: QR code, copy code, save poster once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Joins the visible texts of the latest toast's view, giving null when there is no toast or no
     * view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { shownTexts(it).joinToString() }

    /**
     * Lists a content URI for every image row in external MediaStore, each built from its _ID, so
     * tests can count and open saved posters.
     */
    private fun gallery() = app.contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID), null, null, null)!!
        .use { c -> List(c.count) { c.moveToPosition(it); ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, c.getLong(0)) } }

    @Before fun init() = (app as AppApplication).initAll()

    private fun open(bean: InviteRuleBean): ShareActivity {
        // Navigating by path goes through ARouter's route table, and the started intent is then
        // built into the activity.
        ARouter.getInstance().build("/app/ShareActivity").withParcelable("inviteBean", bean).navigation()
        return Robolectric.buildActivity(ShareActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    @Test fun userScansCopiesAndSavesPosterOnce() {
        val url = "https://qifo.example/invite?code=AB12CD"
        val a = open(InviteRuleBean(url, "AB12CD", "每邀请1位好友得50钻石"))
        assertTrue(shownTexts(a.window.decorView).containsAll(listOf("AB12CD", "每邀请1位好友得50钻石")))
        val qr = (a.binding.ivQrCode.drawable as BitmapDrawable).bitmap
        // RGBLuminanceSource takes packed ARGB ints, so the pixels are copied with a stride equal
        // to the width.
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val source = RGBLuminanceSource(qr.width, qr.height, px)
        assertEquals(url, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)

        a.binding.ivCopy.performClick()
        assertEquals("AB12CD", clipboard.primaryClip!!.getItemAt(0).text.toString())

        a.binding.flSave.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The saving dialog must already be showing right after the click, before idling lets the
        // save finish.
        assertTrue(dialog.isShowing && shownTexts(dialog.window!!.decorView).contains("图片保存中"))
        idleUntil(what = "saved") { a.binding.tvSave.text == "图片已保存" }
        assertEquals("已保存到相册", toast())
        assertFalse(dialog.isShowing)
        val images = gallery()
        assertEquals(1, images.size)
        val poster = a.contentResolver.openInputStream(images[0]).use { BitmapFactory.decodeStream(it) }
        // The saved image has clPoster's laid-out width and height, so the whole poster view is
        // what gets drawn.
        assertEquals(a.binding.clPoster.width to a.binding.clPoster.height, poster.width to poster.height)

        val t0 = System.currentTimeMillis()
        // Waiting more than 550 ms of real time lets the second tap pass the screen's click guard.
        idleUntil(what = "click guard") { System.currentTimeMillis() - t0 > 550 }
        // Clearing toasts ensures the toast awaited next comes from the second save.
        ShadowToast.reset()
        a.binding.flSave.performClick()
        idleUntil(what = "second toast") { toast() == "已保存到相册" }
        // The second save reports success again, yet the gallery still holds the same single
        // image.
        assertEquals(images, gallery())
    }

    @Test fun noCodeCopiesNothingAndFailedSaveAsksForScreenshot() {
        val a = open(InviteRuleBean("https://qifo.example/invite", null, null))
        a.binding.ivCopy.performClick()
        // With a null code nothing is put on the clipboard.
        assertNull(clipboard.primaryClip)
        a.binding.clPoster.layout(0, 0, 0, 0) // nothing to draw: the save fails
        a.binding.flSave.performClick()
        idleUntil(what = "fail toast") { toast() == "保存失败,请截屏保存" }
        // After a failed save the button keeps its original text.
        assertEquals("保存图片", a.binding.tvSave.text.toString())
    }
}
