/*
 * Runs a form for creating or editing a script character: avatar, name, intro, role setting,
 * opening line, gender, public flag, category tags and role tags. Watchers and click listeners
 * keep each field's counter and the "progress/9" submit label current through
 * updateSubmitProgress, and bindScriptModel fills the form from an injected ScriptSaveModel.
 * Images come from the system picker or an in-app album, pass through cropImage and return in
 * onActivityResult, where they are cached and stored on scriptModel and nativeUri. saveScript
 * checks the fields unless it is saving a draft, builds a new ScriptSaveModel and hands it to the
 * view model. The screen finishes or navigates only when the view model or LiveEventBus events
 * report back.
 */
package com.melnobex.qifo.view

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import click.clickNoRepeat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.asjk.base.BaseActivity
import com.asjk.common.R
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melnobex.qifo.BaseAppBVMActivity
import com.melnobex.qifo.aop.permission.Permissions
import com.melnobex.qifo.databinding.ActivityScriptCreateBinding
import com.melnobex.qifo.exts.loadUrl
import com.melnobex.qifo.model.ScriptSaveModel
import com.melnobex.qifo.utils.ARouterUtils
import com.melnobex.qifo.utils.AvatarUrlProvider
import com.melnobex.qifo.utils.CropUtils
import com.yalantis.ucrop.UCrop
import com.melnobex.qifo.utils.DraftStore
import com.melnobex.qifo.utils.GlideImageLoader
import com.melnobex.qifo.utils.ImageCacheManager
import com.melnobex.qifo.utils.ImageUriHelper
import com.melnobex.qifo.viewmodel.ScriptCreateViewModel
import com.melnobex.qifo.widget.dialog.AuthorNoticeDialog
import dialog.DialogBuilder
import dialog.DialogCallback
import eventkeys.LiveEventKeys
import java.util.ArrayList
import kotlinx.coroutines.launch
import permissionhelper.PermissionHelper
import permissions.PermissionUtils

@Route(path = "/app/ScriptCreateActivity")
class ScriptCreateActivity : BaseAppBVMActivity<ActivityScriptCreateBinding, ScriptCreateViewModel>(ActivityScriptCreateBinding::inflate) {
    /**
     * isStatusBarDarkFont reads this flag when createImmersionBar builds the bar, and the
     * setStatusBarDarkFont override writes it. setDarkFontTitle changes the live bar directly and
     * does not update this flag.
     */
    var statusBarDarkFontEnabled: Boolean = false

    /**
     * Holds the script being edited or resumed; null means a blank form. onActivityResult creates
     * a model holding only img_url when an image is cropped before any model exists, so a non-null
     * value does not by itself mean the script already existed.
     */
    @Autowired(name = "scriptSaveModel")
    @JvmField
    var scriptModel: ScriptSaveModel? = null

    /**
     * The checks below compare this value with true or false explicitly. A null value hides
     * nothing and shows the create title, but it also skips the draft dialog in
     * handleOnBackPressed, which tests only for false.
     */
    @Autowired
    @JvmField
    var isEdit: Boolean? = false

    /**
     * Holds the local URI of the current avatar. saveScript sends it for upload only when
     * scriptModel.img_url does not start with "http". It is set asynchronously in initView and
     * after each crop, and tvDeleteImg clears it.
     */
    var nativeUri: Uri? = null
    /**
     * Holds the public flag. updateOpenToggle shows it, and saveScript stores it as adv_setting
     * "open" or "close".
     */
    var isOpen: Boolean = false
    var immersionBar: ImmersionBar? = null

    /**
     * Only setGenderUi writes this field, and it always stores one of the three literals it
     * handles. saveScript saves the value as it stands.
     */
    var gender: String = "男"

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as the Activity Result API requires. selectImage uses it only when media permissions
     * are missing. A null uri means the picker was dismissed, and nothing happens.
     */
    val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri ?: return@registerForActivityResult
            cropImage(uri)
        }

    override fun bindListeners() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                // Caps the name at 7 characters. Deleting the excess calls this watcher again with
                // length 7, and that second pass updates the counter and the progress. For
                // example, pasting 10 characters leaves 7, and the label reads 7/7.
                if (len > 7) {
                    s?.delete(7, len)
                } else {
                    binding.tvNameCount.text = "$len/7"
                    updateSubmitProgress()
                }
            }
        })


        // Progress is also recomputed whenever the custom name view reports an input-state change,
        // in addition to etName's own watcher.
        binding.nameInputView.setOnInputStateChangeListener { _ ->
            updateSubmitProgress()
        }

        // The LengthFilter rejects input beyond 5000 characters before it reaches the text, so
        // this watcher never has to trim, unlike the name watcher.
        binding.etIntro.filters = arrayOf(InputFilter.LengthFilter(5000))

        // Holds the last blank/non-blank state, so progress is recomputed only when the field
        // flips between blank and filled, not on every keystroke.
        var introHasText = false
        binding.etIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                binding.tvIntroCount.text = "$len/5000"
                val hasText = !s.isNullOrBlank()
                if (introHasText != hasText) {
                    introHasText = hasText
                    updateSubmitProgress()
                }
            }
        })

        // Uses the same pattern as the intro field: a 5000-character filter, plus a captured flag
        // so progress is recomputed only when the field flips between blank and filled.
        binding.etRoleSetting.filters = arrayOf(InputFilter.LengthFilter(5000))
        var roleSettingHasText = false
        binding.etRoleSetting.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                binding.tvRoleSettingCount.text = "$len/5000"
                val hasText = !s.isNullOrBlank()
                if (roleSettingHasText != hasText) {
                    roleSettingHasText = hasText
                    updateSubmitProgress()
                }
            }
        })

        // Uses the same pattern with a 500-character cap for the opening line.
        binding.etOpenRemark.filters = arrayOf(InputFilter.LengthFilter(500))
        var openRemarkHasText = false

        binding.etOpenRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val len = s?.length ?: 0
                binding.tvOpenRemarkCount.text = "$len/500"
                val hasText = !s.isNullOrBlank()
                if (openRemarkHasText != hasText) {
                    openRemarkHasText = hasText
                    updateSubmitProgress()
                }
            }
        })
        binding.clTip.clickNoRepeat {
        }
        // 公开 / 不公开切换
        binding.tvOpen.clickNoRepeat {
            // Each toggle sets the flag and then redraws both buttons and the hint, so exactly one
            // button is selected at a time.
            isOpen = true
            updateOpenToggle()
        }
        binding.tvClose.clickNoRepeat {
            isOpen = false
            updateOpenToggle()
        }

        // A draft save skips every field check in saveScript. The button is hidden only when
        // isEdit is true.
        binding.tvSaveDraft.clickNoRepeat { saveScript(true) }
        binding.tvSaveDraft.visibility = if (isEdit == true) {
            View.GONE
        } else {
            View.VISIBLE
        }


        val smartTagTransferView = binding.roleTagView
        // initialSelectedTags is the view model's mutable list, which bindScriptModel refills from
        // scriptModel.tag. If the view model is null, none of these listeners are attached.
        // Tapping the custom item opens the tag editor, and its result replaces this view's data.
        viewModel?.initialSelectedTags?.let {
            smartTagTransferView.setData(it)
            smartTagTransferView.setOnTagSelectedListener { selectedTags ->
                LogUtils.d("标签变化: " + selectedTags.joinToString { tag -> tag })
            }
            smartTagTransferView.setOnSelectionStateChangeListener { selected ->
                updateSubmitProgress()
            }
            smartTagTransferView.setOnCustomItemClickListener {
                launchTagEditor()
            }
        }
        // Requests the category data. The result arrives through roleCategory, observed in
        // observeViewModel, which fills categoryTagView.
        viewModel?.getScriptRoleData()
        binding.clSubmit.clickNoRepeat {
            confirmSubmit()
        }
        binding.clAddImg.clickNoRepeat {
            selectImage()
        }
        // Runs once at setup so the submit label shows a count before any input.
        updateSubmitProgress()

    }

    override fun observeViewModel() {
        viewModel?.let {
            // Each emission rebuilds categoryTagView from the list and the categories saved on
            // scriptModel. Progress is then recomputed, because preselected categories count
            // toward it.
            it.roleCategory?.observe(this) { list ->


                val smartTagTransferView = binding.categoryTagView
                val initialSelected: MutableList<String> = mutableListOf()
                scriptModel?.let {
                    if (!it.role_category.isNullOrEmpty()) {
                        // Split on commas without trimming, unlike the role tags in
                        // bindScriptModel. An empty or null role_category preselects nothing.
                        val sp = it.role_category?.split(",")
                        if (sp != null) {
                            initialSelected.addAll(sp)
                        }
                    }
                }
                smartTagTransferView.setData(list, initialSelected)
                updateSubmitProgress()
                smartTagTransferView.setOnTagSelectedListener { selectedTags ->
                }
                smartTagTransferView.setOnSelectionStateChangeListener { selected ->
                    updateSubmitProgress()
                }
                smartTagTransferView.setOnCustomItemClickListener {

                }
            }
            // The view model can close the screen on its own through this signal.
            it.needFinish?.observe(this) {
                finish()
            }
        }

        // A successful draft save closes the screen. This is how the back-press dialog's confirm
        // path ends, because saveScript itself never calls finish.
        LiveEventBus.get<Any>(LiveEventKeys.script_draft_save_success).observe(this) {
            finish()
        }
        // A successful final save navigates through ARouterUtils. This observer does not call
        // finish.
        LiveEventBus.get<Any>(LiveEventKeys.script_save_success).observe(this) {
            ARouterUtils.navigate(3, 0)
        }

    }

    override fun initView(state: Bundle?) {
        // Resolves the existing avatar reference into a local URI inside a coroutine. nativeUri
        // stays null until this completes.
        lifecycleScope.launch {
            val url = AvatarUrlProvider.resolve(this@ScriptCreateActivity, scriptModel?.img_url)
            nativeUri = ImageUriHelper.toUri(this@ScriptCreateActivity, url)
        }
        // The listener replaces rootLayout's default inset handling and returns the insets
        // unchanged, so the root applies no system-bar padding itself. This matches
        // fitsSystemWindows(false) in createImmersionBar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
            insets
        }
        // The back arrow goes through the dispatcher, so it gets the same draft prompt as the
        // system back gesture.
        binding.ivBack.clickNoRepeat {
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The draft prompt appears only when isEdit is exactly false. Editing, or a null
                // isEdit, exits immediately.
                if (isEdit == false) {
                    DialogBuilder(this@ScriptCreateActivity)
                        .title("是否存为草稿")
                        .message("存为草稿的智能体，下次再创建的时候可以继续操作")
                        .confirm("保存并退出")
                        .cancel("不保存")
                        .callback(object : DialogCallback {
                            override fun onConfirm() {
                                // Saves as a draft. The screen closes later, when
                                // script_draft_save_success arrives.
                                saveScript(true)
                            }

                            override fun onClickCancel() {
                                // Declining the save exits at once when there is no model, or when
                                // DraftStore returns no draft script. Otherwise
                                // DraftStore.saveDraft() runs first. A model created by a crop
                                // also reaches this branch.
                                if (scriptModel == null) {
                                    finish()
                                } else {
                                    if (DraftStore.getDraftScript() == null) {
                                        finish()
                                    } else {
                                        DraftStore.saveDraft()
                                        finish()
                                    }
                                }
                            }
                        }).show()
                } else {
                    finish()
                }
            }
        })

        // Removing the image clears both image sources and brings back the add-image view through
        // setDarkFontTitle(false). Because clAddImg is then visible, progress drops by one and a
        // non-draft save is refused until a new image is added.
        binding.tvDeleteImg.clickNoRepeat {
            nativeUri = null
            scriptModel?.img_url = null
            binding.ivAvatar.setImageDrawable(null)
            setDarkFontTitle(false)
            updateSubmitProgress()
        }
        binding.clMale.clickNoRepeat {
            // The three gender buttons share setGenderUi, which also updates the gender field that
            // gets saved.
            setGenderUi("男")
        }
        binding.clFemale.clickNoRepeat {
            setGenderUi("女")
        }
        binding.clOther.clickNoRepeat {
            setGenderUi("其他")
        }
        binding.tvAuthorNotice.clickNoRepeat {
            showAuthorNoticeDialog()
        }
        // Closing the notice also clears DraftStore, the same as the "no more remind" action in
        // showAuthorNoticeDialog.
        binding.ivCloseNotice.clickNoRepeat {
            binding.clNotice.visibility = View.GONE
            DraftStore.clearDraft()
        }
        // Fills the form from scriptModel, then posts a refresh on script_my_refresh.
        bindScriptModel()
        LiveEventBus.get<Boolean>(LiveEventKeys.script_my_refresh).post(true)
    }

    /**
     * The built bar is kept in immersionBar so setDarkFontTitle can re-init it later. The initial
     * font darkness comes from statusBarDarkFontEnabled through isStatusBarDarkFont.
     */
    override fun createImmersionBar(): ImmersionBar {
        return ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarEnable(false)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.common_color_ffffff)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true, 0.2f)
            .keyboardEnable(false).also {
                immersionBar = it
            }
    }

    override fun isStatusBarDarkFont(): Boolean {
        return statusBarDarkFontEnabled
    }

    override fun createViewModel(): ScriptCreateViewModel {
        return ScriptCreateViewModel()
    }

    /**
     * With isCaoGao true, the form is saved as a draft with no checks. Otherwise each required
     * field is checked in order, and the first failure shows a toast and returns. Either way, a
     * new ScriptSaveModel is built from the current form and passed to the view model, together
     * with the edit flag and possibly a local image URI.
     */
    fun saveScript(isCaoGao: Boolean? = false) {
        // Copies etName into nameInputView first, so the name read back below is the current edit
        // text.
        binding.nameInputView.setInputText(binding.etName.text.toString())
        val name = binding.nameInputView.getInputText().trim()
        val intro = binding.etIntro.text.toString().trim()
        val roleSetting = binding.etRoleSetting.text.toString().trim()
        val openRemark = binding.etOpenRemark.text.toString().trim()
        if (isCaoGao != true) {
            // A visible add-image view means no avatar is set. This is the same signal
            // updateSubmitProgress uses.
            if (binding.clAddImg.visibility == View.VISIBLE) {
                ToastUtils.showShort("请上传智能体形象")
                return
            }
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入智能体昵称")
                return
            }
            if (intro.isEmpty()) {
                ToastUtils.showShort("请输入智能体对外简介")
                return
            }

            if (roleSetting.isEmpty()) {
                ToastUtils.showShort("请输入智能体设定")
                return
            }

            if (openRemark.isEmpty()) {
                ToastUtils.showShort("请输入开场白")
                return
            }
            // A category is required only when the loaded category list is non-empty. With no
            // categories available, this check passes.
            if (viewModel?.roleCategory?.value?.isNotEmpty() == true && binding.categoryTagView.getSelectedTags().isEmpty()) {
                ToastUtils.showShort("请选择人物分类")
                return
            }

            if (binding.roleTagView.getSelectedTags().isEmpty()) {
                ToastUtils.showShort("请选择人物标签")
                return
            }
        }
        // Selected tags are joined with commas, in the form bindScriptModel and observeViewModel
        // split apart again.
        val roleTagString = binding.roleTagView.getSelectedTags().joinToString(",")
        val roleCategoryString = binding.categoryTagView.getSelectedTags().joinToString(",")
        // Stored as "open" or "close". bindScriptModel treats anything other than "open" as closed.
        val adv_setting = if (isOpen) "open" else "close"
        // role_intro and role_style have no fields on this screen, so they are carried over from
        // the existing model and are null for a new script.
        val roleIntro = scriptModel?.role_intro
        val roleStyle = scriptModel?.role_style
        val scriptMode = ScriptSaveModel(
            name = name,
            role_setting = roleSetting,
            open_remark = openRemark,
            tag = roleTagString,
            category = "1",
            gender = gender,
            intro = intro,
            role_category = roleCategoryString,
            role_intro = roleIntro,
            role_style = roleStyle,
            adv_setting = adv_setting

        ).apply {
            // The id is copied from scriptModel when one exists, so saving updates that record.
            // is_caogao is 1 only for drafts.
            is_caogao = if (isCaoGao == true) 1 else 0
            scriptModel?.let { id = it.id }
        }
        // A remote image is reused as is. For example, img_url "http…/a.jpg" is set on the new
        // model and a null uri is passed below. A cached local path leaves img_url unset, and
        // nativeUri is passed for upload instead.
        val imgUrl = if (scriptModel?.img_url?.startsWith("http") == true) {
            scriptModel?.img_url!!
        } else null
        imgUrl?.let {
            scriptMode.img_url = it
        }
        LogUtils.d("tag----------智能体：${Gson().toJson(scriptMode)}")
        LogUtils.d("tag----------智能体：${imgUrl}")
        viewModel?.saveScript(isEdit, if (imgUrl != null) null else nativeUri, scriptMode)
    }

    /**
     * Resets all six views to unchecked, then shows the checked state for the chosen value. Null
     * or any unrecognized value falls into the last branch and stores "其他".
     */
    fun setGenderUi(gender: String?) {
        binding.clMaleChecked.visibility = View.GONE
        binding.clMale.visibility = View.VISIBLE
        binding.clFemaleChecked.visibility = View.GONE
        binding.clFemale.visibility = View.VISIBLE
        binding.clOtherChecked.visibility = View.GONE
        binding.clOther.visibility = View.VISIBLE
        when (gender) {
            "男" -> {
                this.gender = "男"
                binding.clMaleChecked.visibility = View.VISIBLE
                binding.clMale.visibility = View.GONE
            }

            "女" -> {
                this.gender = "女"
                binding.clFemaleChecked.visibility = View.VISIBLE
                binding.clFemale.visibility = View.GONE
            }

            else -> {
                this.gender = "其他"
                binding.clOtherChecked.visibility = View.VISIBLE
                binding.clOther.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing to the fields when scriptModel is null, apart from showing the add-image state
     * and the closed public toggle. Otherwise it copies every saved field into the views and
     * preselected lists.
     */
    fun bindScriptModel() {
        LogUtils.d("tag----------智能体：${Gson().toJson(scriptModel)}")
        val model = scriptModel
        if (model == null) {
            setDarkFontTitle(false)
        } else {
            // The reason panel appears only in edit mode, when status_name matches this literal
            // and a non-empty reason exists. In every other case it is hidden.
            if (isEdit == true && "审核失败" == model.status_name) {
                val reason = model.reason
                if (!reason.isNullOrEmpty()) {
                    binding.tvReason.text = model.reason
                    binding.clReason.visibility = View.VISIBLE
                } else {
                    binding.clReason.visibility = View.GONE
                }
            } else {
                binding.clReason.visibility = View.GONE
            }
            // A null gender falls back to the default, and setGenderUi then normalizes any other
            // unknown value.
            gender = model.gender ?: "男"
            setGenderUi(gender)
            binding.etName.setText(model.name ?: "")
            binding.etIntro.setText(model.intro ?: "")
            binding.etOpenRemark.setText(model.open_remark ?: "")
            binding.etRoleSetting.setText(model.role_setting ?: "")
            // Any adv_setting other than "open", including null, shows as not public.
            isOpen = "open" == model.adv_setting
            // Refills the view model's list in place, trimming entries and dropping empty ones.
            // For example, "a, b,," becomes [a, b]. Category values in observeViewModel are not
            // cleaned this way.
            viewModel?.initialSelectedTags?.let { selectedList ->
                selectedList.clear()
                val tagList = model.tag?.split(",")
                    ?.map { it.trim() }
                    ?.filter { it.isNotEmpty() } ?: emptyList()
                selectedList.addAll(tagList)
            }

            // The image state is decided only by whether img_url is empty, and Glide is asked to
            // load img_url in both cases.
            setDarkFontTitle(!model.img_url.isNullOrEmpty())
            Glide.with(binding.ivAvatar)
                .loadUrl(this, model.img_url)
                .into(binding.ivAvatar)
        }

        // Runs for both branches, so a blank form shows the closed state.
        updateOpenToggle()
        // The notice is hidden when DraftStore.hasDraft() returns true.
        if (DraftStore.hasDraft()) {
            binding.clNotice.visibility = View.GONE
        }

    }

    /**
     * Sends the currently selected role tags as a JSON array in "tagString". On RESULT_OK, the
     * "resultData" JSON array replaces roleTagView's data. A missing extra sets an empty list, and
     * any other result code leaves the view unchanged.
     */
    fun launchTagEditor() {
        val intent = Intent(this@ScriptCreateActivity, ScriptTagCreateActivity::class.java)
        intent.putExtra("tagString", Gson().toJson(binding.roleTagView.getSelectedTags()))
        startActivityForResultCompat(intent, object : BaseActivity.ResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {
                if (resultCode == RESULT_OK) {
                    val dataString = data?.getStringExtra("resultData")
                    val dataList: MutableList<String> = ArrayList()
                    dataString?.let {
                        // The result must be a JSON array of strings, because Gson is asked for
                        // Array<String>.
                        val array = Gson().fromJson(dataString, Array<String>::class.java)
                        dataList.addAll(array)
                    }
                    binding.roleTagView.setData(dataList)
                }
            }
        })
    }

    /**
     * Choosing "no more remind" clears DraftStore and hides the notice, the same as ivCloseNotice.
     */
    fun showAuthorNoticeDialog() {
        AuthorNoticeDialog.Builder(this)
            .setOnNoMoreRemindListener {
                DraftStore.clearDraft()
                binding.clNotice.visibility = View.GONE

            }.show()
    }

    /**
     * Confirming runs saveScript with its default non-draft mode, so all the checks apply. Cancel
     * does nothing.
     */
    fun confirmSubmit() {
        DialogBuilder(this)
            .message("是否确认提交")
            .confirm("提交")
            .callback(object : DialogCallback {
                override fun onConfirm() {
                    saveScript()
                }

                override fun onClickCancel() {}
            }).show()
    }

    /**
     * A null uri does nothing. The timestamp in the output name gives each crop a separate file.
     * The result returns to onActivityResult under UCrop.REQUEST_CROP.
     */
    fun cropImage(imgUri: Uri?) {
        imgUri?.let {
            CropUtils.startCrop(
                this@ScriptCreateActivity,
                it,
                "script_cro_img_${System.currentTimeMillis()}.jpg"
            )
        }
    }

    fun updateSubmitProgress() {
        // Starts at 3 when an image is set and 2 when it is not, then adds one for each of six
        // filled items. For example, with an image, a name and an intro, the count is 3+1+1=5, and
        // the label reads "创建（5/9）".
        var progress = if (binding.clAddImg.visibility == View.VISIBLE) 2 else 3
        if (binding.etName.text.toString().trim().isNotEmpty()) progress++
        if (binding.etIntro.text.toString().trim().isNotEmpty()) progress++
        if (binding.etRoleSetting.text.toString().trim().isNotEmpty()) progress++
        if (binding.etOpenRemark.text.toString().trim().isNotEmpty()) progress++
        if (binding.categoryTagView.getSelectedTags().isNotEmpty()) progress++
        if (binding.roleTagView.getSelectedTags().isNotEmpty()) progress++

        val title = if (isEdit == true) "重新提交" else "创建"
        binding.tvSubmit.text = "$title（$progress/9）"

        // 9 is reachable only when an image is set and all six items are filled. Without an image
        // the maximum is 8, so the button stays dimmed.
        if (progress == 9) {
            binding.viewSubmitBg.alpha = 1f
            binding.tvSubmit.setTextColor(Color.parseColor("#000000"))
        } else {
            binding.viewSubmitBg.alpha = 0.2f
            binding.tvSubmit.setTextColor(Color.parseColor("#9C9C9C"))
        }
    }

    fun updateOpenToggle() {
        if (isOpen) {
            binding.tvOpenHint.text = "该角色会被公开"
            binding.tvOpen.isSelected = true
            binding.tvClose.isSelected = false
        } else {
            binding.tvOpenHint.text = "该角色不会被公开"
            binding.tvOpen.isSelected = false
            binding.tvClose.isSelected = true
        }
    }

    /**
     * On each ACTION_DOWN outside the focused EditText's on-screen bounds, focus is cleared and
     * KeyboardUtils.hideSoftInput is called. The event always continues to super, so the tapped view still
     * receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (focusView != null && focusView is EditText) {
                val outRect = Rect()
                // getGlobalVisibleRect gives screen coordinates, which matches rawX and rawY, so
                // the contains test compares positions in the same space.
                focusView.getGlobalVisibleRect(outRect)

                // 一次性获取坐标，并转为 Int 类型
                val x = ev.rawX.toInt()
                val y = ev.rawY.toInt()

                // 如果点击的位置不在焦点输入框的范围内
                if (!outRect.contains(x, y)) {
                    focusView.clearFocus()

                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only the crop request is handled here. Success and failure are routed through
     * CropUtils.handleResult to the two lambdas.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP) {
            // 处理裁剪结果
            CropUtils.handleResult(
                requestCode, resultCode, data,
                { croppedUri ->
                    lifecycleScope.launch {
                        // The cached value becomes img_url. Unless it starts with "http",
                        // saveScript later uploads nativeUri instead.
                        val cached = ImageCacheManager.cache(this@ScriptCreateActivity, croppedUri)
                        val model = scriptModel
                        if (model == null) {
                            // With no model yet, one is created holding only img_url. This also
                            // makes the back-press cancel path check DraftStore.
                            scriptModel = ScriptSaveModel(img_url = cached)
                        } else {
                            model.img_url = cached
                        }
                        // nativeUri is resolved from the new img_url. The same reference is then
                        // resolved again for Glide, while setDarkFontTitle(true) hides the
                        // add-image view so progress counts the image.
                        nativeUri = ImageUriHelper.toUri(
                            this@ScriptCreateActivity,
                            AvatarUrlProvider.resolve(this@ScriptCreateActivity, scriptModel?.img_url)
                        )
                        val cachedUrl = AvatarUrlProvider.resolve(this@ScriptCreateActivity, scriptModel?.img_url)
                        setDarkFontTitle(true)
                        updateSubmitProgress()
                        Glide.with(binding.ivAvatar)
                            .loadUrl(this@ScriptCreateActivity, cachedUrl)
                            .into(binding.ivAvatar)
                    }
                },
                { throwable ->
                    ToastUtils.showShort("裁剪失败: ${throwable.message}")
                },
            )
        }
    }

    @Permissions(
        titleName = "获取本机图片或视频",
        titleAfterName = "\uFF0C请选择 '全部照片和视频'",
        value = [Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE],
    )
    /**
     * When media permissions are not granted, the system photo picker is launched. When they are,
     * the in-app album opens limited to one photo. Both paths end in cropImage.
     */
    private fun selectImage() {
        // 先检查权限
        PermissionHelper.requestWithAction(this@ScriptCreateActivity) {
            if (!PermissionUtils.isGranted(
                    this@ScriptCreateActivity,
                    *PermissionUtils.getNeedPermissions())
            ) {
                // 权限未授权，使用系统图片选择器
                pickImageLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                return@requestWithAction
            }
            // 权限已授权，使用应用内相册选择
            EasyPhotos.createAlbum(
                this@ScriptCreateActivity,
                true, false, GlideImageLoader.getInstance()
            )
                .setCount(1)
                .setFileProviderAuthority("com.citybeetles.newstoledo.provider")
                .start(object : SelectCallback() {
                    override fun onCancel() {

                    }

                    // Only the first photo's uri is cropped. An empty list or a null uri does
                    // nothing.
                    override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                        photos.firstOrNull()?.uri?.let {
                            cropImage(it)
                        }
                    }
                })
        }
    }

    /**
     * An image turns the status-bar font light and shows the image controls. No image turns it
     * dark and shows the add-image view. The status-bar change is skipped if createImmersionBar
     * has not run yet, because immersionBar is still null.
     */
    fun setDarkFontTitle(haveImg: Boolean) {
        immersionBar?.statusBarDarkFont(!haveImg)?.init()
        if (haveImg) {
            binding.clImg.visibility = View.VISIBLE
            binding.clAddImg.visibility = View.GONE
            binding.tvDeleteImg.visibility = View.VISIBLE
        } else {
            binding.clAddImg.visibility = View.VISIBLE
            binding.clImg.visibility = View.GONE
            binding.tvDeleteImg.visibility = View.GONE
        }
    }

    /**
     * Stores the flag that isStatusBarDarkFont returns to the base class and to
     * createImmersionBar.
     */
    override fun setStatusBarDarkFont(darkFont: Boolean) {
        statusBarDarkFontEnabled = darkFont
    }
}
