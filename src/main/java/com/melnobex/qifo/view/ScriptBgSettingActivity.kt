/*
 * Shows a bottom-anchored dialog where the user chooses between a script's default background and
 * a custom image, then saves the choice. initBackground picks the starting image and selection
 * from the cache, userBg and defaultBg. selectImage opens a picker, cropImage hands the picked
 * image to UCrop, and onActivityResult shows the cropped result. selectIndex, newUri and
 * previewSource carry the state between these steps. saveInfo reads selectIndex and newUri to
 * decide what to persist, posts a refresh event and closes the page.
 */
package com.melnobex.qifo.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.common.R
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.aop.permission.Permissions
import com.melnobex.qifo.databinding.ActivityScriptBgSettingBinding
import com.melnobex.qifo.exts.glideLoad
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.BgCacheUtils
import com.melnobex.qifo.utils.CropUtils
import com.yalantis.ucrop.UCrop
import com.melnobex.qifo.utils.GlideImageLoader
import com.melnobex.qifo.utils.manager.ScriptBgManager
import com.melnobex.qifo.viewmodel.ScriptTalkViewModel
import eventkeys.LiveEventKeys
import com.blankj.utilcode.util.LogUtils
import permissions.PermissionUtils
import permissionhelper.PermissionHelper
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import click.clickNoRepeat

@Route(path = "/app/ScriptBgSettingActivity")
class ScriptBgSettingActivity : BaseAppBVMActivity<ActivityScriptBgSettingBinding, ScriptTalkViewModel>(ActivityScriptBgSettingBinding::inflate) {
    /**
     * Injected by ARouter under "scriptId" and used as the key for every BgCacheUtils and
     * ScriptBgManager read and write.
     */
    @JvmField
    @Autowired(name = "scriptId")
    var scriptId: String? = null

    @JvmField
    @Autowired(name = "defaultBg")
    var defaultBg: String? = null

    /**
     * Used only when the cache has no entry for scriptId.
     */
    @JvmField
    @Autowired(name = "userBg")
    var userBg: String? = null
    /**
     * saveInfo treats 0 as the default background and any other value as custom.
     */
    var selectIndex = 0
    /**
     * Stays null until a crop succeeds in this session, so a custom selection restored from the
     * cache leaves the stored value unchanged on save.
     */
    var newUri: Uri? = null
    // 使用 Any? 接收本次判定出来的真实预览源（URL 字符串或 Uri）
      var previewSource: Any? = null
    // 初始化 PhotoPickerLauncher：使用 Android Photo Picker 读取本机图片文件
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let { cropImage(it) }
    }
    /**
     * Tapping the root layout closes the page, while clBottom absorbs taps so that only touches
     * outside the content close it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d("tag-------scriptId=$scriptId")
        setDialogMode(true)
        val layoutParams = binding.rootLayout.layoutParams
        window.setGravity(Gravity.BOTTOM)
        layoutParams.width = ScreenUtils.getScreenWidth()
        binding.rootLayout.clickNoRepeat {
            finish()
        }

        binding.clBottom.clickNoRepeat {
            // 消费点击事件，避免点击内容区域时关闭页面
        }
        binding.ivClose.clickNoRepeat {
            finish()
        }

        binding.ivBgDefault.clickNoRepeat {
            switchBackground(0)
        }

        binding.ivBgUser.clickNoRepeat {
            switchBackground(1)
        }
        binding.flAdd.clickNoRepeat {
            selectImage()
        }
        binding.tvSaveBg.clickNoRepeat {
            saveInfo()
        }
        // The runtime type of previewSource decides which argument of toPreviewImage is filled. A
        // null value means no custom image has been shown yet, so the tap does nothing.
        binding.ivUserBgBig.clickNoRepeat {
            val sourceToPreview = previewSource
            if (sourceToPreview != null) {
                if (sourceToPreview is Uri) {
                    // 裁剪完瞬间预览：传 Uri 对象
                    ARouterUtils.toPreviewImage(sourceToPreview, null)
                } else {
                    // 从缓存初始化恢复：传 String
                    ARouterUtils.toPreviewImage(null, sourceToPreview.toString())
                }
            }
        }

        binding.ivUserBgReplace.clickNoRepeat {
            selectImage()
        }
        // Runs after the listeners are bound and may set previewSource through
        // showCustomBackground.
        initBackground() // 执行背景的渲染加载
    }


    /**
     * 提取通用的背景初始化和渲染逻辑
     */
    fun initBackground() {
        // 1、加载默认背景图（作为底层占位兜底图）
        Glide.with(binding.ivBgDefault).glideLoad(activity = this, source = defaultBg).into(binding.ivBgDefault)

        // The cache wins over userBg. For example, with no cached value and userBg "a.jpg",
        // resolvedLocalBg becomes "a.jpg".
        val hawkLocalBg = BgCacheUtils.getCacheBg(scriptId)
        val resolvedLocalBg = hawkLocalBg ?: userBg

        // 是否与默认背景相同
        val isSameAsDefault = resolvedLocalBg == defaultBg
        LogUtils.d(
            "BgSetting addInitBg >>> scriptId=${scriptId}, " +
                    "defaultBg=${defaultBg}, userBg=${userBg}, " +
                    "hawkLocal=${BgCacheUtils.getCacheBg(scriptId)}, resolvedLocalBg=${resolvedLocalBg}, " +
                    "isSameAsDefault=${isSameAsDefault}, isDebug=false"
        )

        // 2、判定本地是否有自定义背景，或者原服务器下发有真实的个人的自定义 userBg
        if (!resolvedLocalBg.isNullOrEmpty() && !isSameAsDefault) {
            // 使用用户自定义背景图
            LogUtils.d("BgSetting addInitBg >>> 走自定义背景分支(selectIndex=1), path=$resolvedLocalBg")
            // This branch runs only for a non-empty value that differs from defaultBg. A userBg
            // equal to defaultBg, or no value at all, falls through to the default selection.
            showCustomBackground(resolvedLocalBg)
            switchBackground(1)
        } else {
            // 使用默认背景
            LogUtils.d("BgSetting addInitBg >>> 走默认占位分支(selectIndex=0)")
            switchBackground(0)
        }
    }

    @Permissions(value = [
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    ],titleName = "获取本机图片或视频"
        , titleAfterName = "，请选择 “全部照片和视频”")
    private fun selectImage() {
        // Both paths end in cropImage. The system Photo Picker needs no storage permission, so it
        // covers the case where the permission check fails.
        PermissionHelper.requestWithAction(this) {
            // 未授予权限时使用系统 Photo Picker，否则使用 EasyPhotos 相册
            if (!PermissionUtils.isGranted(this, *PermissionUtils.getNeedPermissions())) {
                photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                // setCount(1) allows a single pick, and only the first photo's uri is used.
                EasyPhotos.createAlbum(this, true, false, GlideImageLoader.getInstance())
                    .setCount(1)
                    .setFileProviderAuthority("com.citybeetles.newstoledo.provider")
                    .start(object : SelectCallback() {
                        override fun onCancel() {
                        }

                        override fun onResult(resultPhotos: ArrayList<Photo>, isOriginal: Boolean) {
                            // An empty result list or a photo with a null uri ends the flow
                            // without cropping.
                            resultPhotos.firstOrNull()?.let {
                                it.uri?.let { photoUri ->
                                    cropImage(photoUri)
                                }
                            }
                        }

                    })
            }
        }
    }

    /**
     * 显示自定义背景图
     * @param path 可以是文件路径(String)或URI(Uri)
     */
    fun showCustomBackground(path: Any?) {
        // 指派本次决定的真实最新源到预览属性
        previewSource = path
        // glideLoad receives either a String or a Uri. previewSource is assigned first so that the
        // preview tap always opens the image last shown here. The selection highlight is left to
        // switchBackground.
        Glide.with(binding.ivBgUser).glideLoad(activity = this, source = path).into(binding.ivBgUser)
        binding.ivBgUser.visibility = View.VISIBLE

        // 隐藏加号添加按钮
        binding.flAdd.visibility = View.GONE

        // 显示大缩略图和编辑图标
        binding.ivUserBgBig.visibility = View.VISIBLE
        binding.ivUserBgReplace.visibility = View.VISIBLE
    }

    /**
     * 切换背景图
     */
    fun switchBackground(index: Int) {
        // Only 0 shows the default stroke, and any other index shows the user stroke. INVISIBLE
        // keeps both frames in the layout so the layout does not shift.
        selectIndex = index
        when (index) {
            0 -> {
                // 默认背景
                binding.bgStrokeDefault.visibility = View.VISIBLE
                binding.bgStrokeUser.visibility = View.INVISIBLE
            }

            else -> {
                // 自定义背景
                binding.bgStrokeDefault.visibility = View.INVISIBLE
                binding.bgStrokeUser.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The timestamp gives each crop output a distinct name, such as cro_img_<millis>.jpg. The
     * result comes back through onActivityResult with UCrop.REQUEST_CROP, and a null uri is
     * ignored.
     */
    fun cropImage(imgUri: Uri?) {
        imgUri?.let {
            // 进入裁剪界面
            CropUtils.startCrop(
                this, it,
                "cro_img_${System.currentTimeMillis()}".plus(".jpg")
            )
        }
    }

    /**
     * Called after super.finish so that the exit animation replaces the default transition.
     */
    override fun finish() {
        super.finish()
        // 关闭页面时的过渡动画
        overridePendingTransition(0, R.anim.bottomview_anim_exit)
    }

    /**
     * Only the UCrop request code is handled. On success the cropped uri becomes both newUri and
     * the shown image, and on failure a toast shows the error message.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 裁剪页面的请求码，交由工具类处理裁剪结果
        if (requestCode == UCrop.REQUEST_CROP) {
            CropUtils.handleResult(
                requestCode,
                resultCode,
                data,
                onSuccess = { uri ->
                    // 裁剪成功，显示裁剪后的图片
                    newUri = uri
                    newUri?.let { showCustomBackground(it) }
                },
                onError = { error ->
                    "裁剪失败: ${error.message}".let { ToastUtils.showShort(it) }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the slide-in animation for the dialog-style page.
        overridePendingTransition(
            R.anim.bottomview_anim_enter,
            R.anim.bottomview_anim_exit
        )
    }

    /**
     * Creates a fresh view model for each screen instance.
     */
    override fun createViewModel(): ScriptTalkViewModel? {
        return ScriptTalkViewModel()
    }

    override fun initData() {

    }

    override fun initObserve() {

    }

    /**
     * Index 0 removes the cached entry and stores an empty string with ScriptBgManager. Otherwise
     * the latest crop is persisted only if one exists.
     */
    fun saveInfo() {
        if (selectIndex == 0) {
            BgCacheUtils.removeCacheBg(scriptId)
            // 清空该剧本的自定义背景
            ScriptBgManager.saveBg(scriptId, "")
        } else {
            newUri?.let { nonNullUri ->
                // 优先保存本地文件路径，取不到时保存 Uri 字符串
                val pathToPersist = nonNullUri.path ?: newUri.toString()

                // 持久化自定义背景路径
                BgCacheUtils.saveCacheBg(scriptId, pathToPersist)
                ScriptBgManager.saveBg(scriptId, pathToPersist)
            }
        }
        // 发送刷新事件
        LiveEventBus.get<Boolean>(LiveEventKeys.script_user_info_refresh)
            .post(true)
        // The refresh event, the toast and finish run in both branches, even when nothing new was
        // persisted.
        ToastUtils.showShort("对话背景设置成功")
        finish()
    }
}
