/*
 * Exercises the role creation screen against the stub server after a device login. It covers a
 * full create followed by editing that role as a failed one, the order of the submit checks, and
 * saving a draft and reopening it. Helpers open the screen with an optional ScriptSaveModel and
 * edit flag and wait for the server's category tags. They also read tag views out of a container's
 * inner group and accept the confirm dialog while returning its texts. submit sleeps before each
 * click, so repeated submits in one test each register.
 */
package com.melnobex.qifo

import account.AccountStore
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.melnobex.qifo.model.ScriptSaveModel
import com.melnobex.qifo.utils.DraftStore
import com.melnobex.qifo.view.MainActivity
import com.melnobex.qifo.view.ScriptCreateActivity
import com.melnobex.qifo.view.ScriptTagCreateActivity
import com.melnobex.qifo.viewmodel.MainViewModel
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** Create a role, its checks, its draft, editing a failed role. */
@RunWith(RobolectricTestRunner::class)
class ScriptCreateTest {
    /**
     * These are getters rather than stored vals, so each access reads the current application,
     * server and main looper.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication
    private val srv get() = StubServer.shared()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Roles the server holds for the logged-in user, looked up through the uid behind the current
     * token.
     */
    private fun roles() = srv.roles(srv.uidOf(AccountStore.token))

    @Before fun login() {
        srv.reset()
        app.initAll()
        MainViewModel().deviceLogin()
        idleUntil { AccountStore.token != null }
    }

    /**
     * Waiting for the category tags matters: tests click tags at once, and tags() casts the
     * container's first child, which fails while nothing is there.
     */
    private fun open(m: ScriptSaveModel? = null, edit: Boolean = false) = buildActivity(ScriptCreateActivity::class.java,
        Intent(app, ScriptCreateActivity::class.java).putExtra("scriptSaveModel", m).putExtra("isEdit", edit)).setup().get()
        .also { idleUntil { tags(it.binding.categoryTagView).isNotEmpty() } }

    /**
     * The tag views sit inside one inner ViewGroup, the container's first child, and this returns
     * that group's children in order.
     */
    private fun tags(v: ViewGroup) = (v.getChildAt(0) as ViewGroup).let { g -> List(g.childCount) { g.getChildAt(it) } }

    /**
     * Waits for the latest dialog to show, collects its visible texts and then presses the
     * positive button, so the caller can check which question was asked.
     */
    private fun confirm(): List<String> {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        return shownTexts(d.window!!.decorView).also { d.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
    }

    private fun submit(a: ScriptCreateActivity) = Thread.sleep(550).run { a.binding.clSubmit.performClick(); confirm() } // past the tap guard

    @Test fun createThenEditFailedRole() {
        val a = open()
        val b = a.binding
        val s = shadowOf(a)
        val png = File(app.cacheDir, "me.png")
        // This 40x30 PNG is the image fed to the picker.
        png.outputStream().use { Bitmap.createBitmap(40, 30, ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, it) }
        // Granting the needed permissions up front lets the clAddImg click lead straight to a
        // picker started for a result.
        shadowOf(app).grantPermissions(*permissions.PermissionUtils.getNeedPermissions())
        b.clAddImg.performClick()
        // -1 is Activity.RESULT_OK; the picker returns the PNG's file URI and the screen then
        // starts uCrop.
        s.receiveResult(s.nextStartedActivityForResult.intent, -1, Intent().setData(Uri.fromFile(png)))
        val crop = s.nextStartedActivityForResult
        val c = shadowOf(buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        s.receiveResult(crop.intent, c.resultCode, c.resultIntent)
        idleUntil { b.clImg.visibility == View.VISIBLE }
        // Eight characters are typed, but the server is expected to store only the first seven, as
        // asserted below.
        b.etName.setText("小明同学的名字呀")
        b.etIntro.setText("简介"); b.etRoleSetting.setText("设定"); b.etOpenRemark.setText("你好")
        // The first two category tags are selected, and the server must receive them joined by a
        // comma.
        tags(b.categoryTagView).take(2).forEach { it.performClick() }
        // Clicking the last role tag opens ScriptTagCreateActivity for a result, where three
        // custom tags are added and saved.
        tags(b.roleTagView).last().performClick()
        val req = s.nextStartedActivityForResult
        val ed = buildActivity(ScriptTagCreateActivity::class.java, req.intent).setup().get()
        with(ed.binding) { for (t in listOf("温柔", "勇敢", "聪明")) { etTag.setText(t); tvAdd.performClick() }; tvSave.performClick() }
        s.receiveResult(req.intent, shadowOf(ed).resultCode, shadowOf(ed).resultIntent)
        // With all nine fields filled, the submit button shows 9/9.
        assertEquals("创建（9/9）", b.tvSubmit.text.toString())
        assertEquals("是否确认提交", submit(a)[0])
        idleUntil { roles().isNotEmpty() }
        val f = roles()[0].saveFields
        // Only the part of img_url before its last slash is compared, and it must equal the
        // server's upload address.
        assertEquals(listOf("小明同学的名字", "古风,校园", "温柔,勇敢,聪明", srv.baseUrl() + "upload"),
            listOf(f["name"], f["role_category"], f["tag"], f["img_url"]!!.substringBeforeLast('/')))
        // After a successful create the screen goes on to MainActivity.
        idleUntil { shadowOf(app).nextStartedActivity?.component?.className == MainActivity::class.java.name }

        // The saved fields are turned into a ScriptSaveModel by a Gson round trip, then given the
        // server id, a failed status and a reason, and opened in edit mode.
        val e = open(Gson().fromJson(Gson().toJson(f), ScriptSaveModel::class.java)
            .apply { id = roles()[0].id; status_name = "审核失败"; reason = "形象不合规" }, edit = true)
        // In edit mode for a failed role the reason is shown, the button offers resubmission with
        // the same 9/9 count, and the draft button is hidden.
        assertEquals(listOf("形象不合规", "重新提交（9/9）", View.GONE), e.binding.run {
            listOf(tvReason.text.toString(), tvSubmit.text.toString(), tvSaveDraft.visibility) })
        e.binding.etName.setText("小红")
        submit(e)
        // Resubmitting updates the existing role instead of adding one: the server still holds a
        // single role, now renamed, and the screen finishes.
        idleUntil { roles().map { it.name } == listOf("小红") && e.isFinishing }
    }

    @Test fun submitChecksInOrder() {
        val a = open()
        val b = a.binding
        val fill = listOf({ a.setDarkFontTitle(true) }, { b.etName.setText("小明") }, { b.etIntro.setText("简介") },
            { b.etRoleSetting.setText("设定") }, { b.etOpenRemark.setText("你好") }, { tags(b.categoryTagView)[0].performClick() })
        // Each round submits, reads the toast and then fills the field that toast named, so the
        // seven checks must fail in exactly this order. After setDarkFontTitle(true) the image
        // check no longer fails. The seventh round has nothing left to fill and stops at the role
        // tags.
        val said = List(7) { i ->
            submit(a)
            // idle() runs the posted toast before it is read.
            looper.idle()
            shownTexts(ShadowToast.getLatestToast().view!!)[0].also { fill.getOrNull(i)?.invoke() }
        }
        assertEquals(listOf("请上传智能体形象", "请输入智能体昵称", "请输入智能体对外简介", "请输入智能体设定",
            "请输入开场白", "请选择人物分类", "请选择人物标签"), said)
    }

    @Test fun draftRoundTrip() {
        val a = open()
        a.binding.etName.setText("草稿")
        // Going back with unsaved input asks whether to keep a draft, and confirming saves it and
        // finishes the screen.
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals("是否存为草稿", confirm()[0])
        idleUntil { a.isFinishing }
        // getDraftScript loads the draft asynchronously. The loaded draft must equal the one in
        // DraftStore and carry the id of the server's first role, so saving the draft also stored
        // a role on the server.
        val vm = MainViewModel().apply { getDraftScript() }
        idleUntil { vm.draftScriptBean.value != null }
        val d = DraftStore.getDraftScript()!!
        assertEquals(listOf(d, "草稿", roles()[0].id), listOf(vm.draftScriptBean.value, d.name, d.id))
        // Reopening with the draft restores the typed name and hides clNotice.
        val re = open(d).binding
        assertEquals(listOf("草稿", View.GONE), listOf(re.etName.text.toString(), re.clNotice.visibility))
    }
}
