/*
 * Shows invite details passed in by routing: a QR code of the share link, the invite code and the
 * reward text. The save button stores the cl_poster view in the gallery, going through a
 * storage-permission request first on older Android. The copy icon puts the code on the clipboard.
 * The tvSave label doubles as a saved flag, so a second save only shows a toast.
 */
package com.melnobex.qifo.view

import click.clickNoRepeat
import com.blankj.utilcode.util.ToastUtils

import android.Manifest
import android.os.Build
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.basic.BaseViewModel
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.R
import com.melnobex.qifo.aop.permission.Permissions
import com.melnobex.qifo.databinding.ActivityShareBinding
import com.melnobex.qifo.model.InviteRuleBean
import com.blankj.utilcode.util.ClipboardUtils
import com.melnobex.qifo.utils.PosterUtils
import permissionhelper.PermissionHelper

@Route(path = "/app/ShareActivity")
class ShareActivity : BaseAppBVMActivity<ActivityShareBinding, BaseViewModel>(ActivityShareBinding::inflate) {

    /**
     * Injected from the inviteBean route extra and may stay null, so every read of it below uses
     * safe calls.
     */
    @JvmField
    @Autowired(name = "inviteBean")
    var inviteRule: InviteRuleBean? = null

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val bitmap =
            PosterUtils.createQrCode(inviteRule?.shareUrl ?: "", 80, 0, 4)
        binding.ivQrCode.setImageBitmap(bitmap)

        binding.flSave.clickNoRepeat {
            // Below API 29, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the
            // permission path runs first; newer versions save directly.
            if (Build.VERSION.SDK_INT < 29) {
                savePicPermissions()
            } else {
                savePoster()
            }
        }

        binding.ivCopy.clickNoRepeat {
            inviteRule?.code?.let { ClipboardUtils.copyText(it) }
        }
        binding.tvCode.text = inviteRule?.code
        binding.tvReward.text = inviteRule?.bind_reward
    }

    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun initObserve() {
    }

    fun savePoster() {
        // The label text is the only record of a finished save, so repeat taps skip a second
        // write.
        if (binding.tvSave.text == "图片已保存") {
            ToastUtils.showShort("已保存到相册")
            return
        }
        showLoading(true, "图片保存中")
        PosterUtils.saveView(this, window.decorView, R.id.cl_poster) { isSuccess, _ ->
            dismissLoading()
            if (isSuccess) {
                binding.tvSave.text = "图片已保存"
                ToastUtils.showShort("已保存到相册")
            } else {
                ToastUtils.showShort("保存失败,请截屏保存")
            }
        }
    }

    @Permissions(
        value = [Manifest.permission.WRITE_EXTERNAL_STORAGE],
        titleName = "保存图片到本地",
        titleAfterName = "，请选择 “全部照片和视频”"
    )
    fun savePicPermissions() {
        PermissionHelper.requestWithAction(this) { savePoster() }
    }
}
